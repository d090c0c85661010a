/*
 * Holds stopMode and turbo as Compose state, loaded from the repository at creation; each update
 * sets the state at once and persists it in the background.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The stop mode (0 manual, 1 auto) and turbo mode that kill runs read from the settings. */
class StopModeViewModel(private val repository: SettingsRepository) : ViewModel() {
    /**
     * Stays 2 until the stored value loads, and the load also yields 2 when nothing is stored.
     */
    val stopMode = mutableIntStateOf(2)
    val turbo = mutableStateOf(false)

    init {
        viewModelScope.launch {
            stopMode.intValue = repository.getSetting(ComposeAppUtils.modeIndex, 2)
            turbo.value = repository.getSetting(ComposeAppUtils.isTurboMode, false)
        }
    }

    fun updateStopMode(mode: Int) {
        stopMode.intValue = mode
        viewModelScope.launch {
            // Both keys get the same mode, so lastModeIndex follows every change made here.
            repository.setValue(ComposeAppUtils.modeIndex, mode)
            repository.setValue(ComposeAppUtils.lastModeIndex, mode)
        }
    }

    fun updateTurboMode(on: Boolean) {
        turbo.value = on
        viewModelScope.launch { repository.setValue(ComposeAppUtils.isTurboMode, on) }
    }
}
