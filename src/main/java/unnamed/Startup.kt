/*
 * Compose state for start-up: launchRequested flips when the permission prompt returns, and finish
 * runs its job at most once.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The start-up pages (the Compose bodies' PermissionViewModel): whether the notification
 * permission has been asked, and the finishing job, which runs once.
 */
class StartupViewModel : ViewModel() {
    val launchRequested = mutableStateOf(false)
    var started = false

    /** The permission was asked: the pager moves on, whatever the answer. */
    fun handleLaunchResult(granted: Boolean) {
        // granted is ignored; only the fact that the prompt returned matters.
        launchRequested.value = true
    }

    fun resetLaunchState() {
        launchRequested.value = false
    }

    /** Finishing the pages records the start, then [done] opens Home; once per view model. */
    fun finish(main: PageCacheViewModel, done: () -> Unit) {
        if (!started) {
            // Set before launching, so a repeat call while the job runs does nothing.
            started = true
            viewModelScope.launch(Dispatchers.IO) {
                main.repository.dispatch(PreferencesCommand(2.toByte()))
                // done runs on the main thread, after the start flag has been dispatched.
                withContext(Dispatchers.Main) { done() }
            }
        }
    }
}
