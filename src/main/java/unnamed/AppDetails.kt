/*
 * Loads an app's details into Compose state and runs the actions of its page. Each action is a
 * coroutine of one AppActionsCoroutine kind, launched in the view model's scope.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** What an app's details page shows, as [AppActionsCoroutine] loads it. */
data class AppDetails(
    val packageName: String,
    val icon: Drawable?,
    val label: String,
    val version: String,
    val size: String,
    val installed: String,
    val updated: String,
    val permissions: String,
)

/** An app's details page (the Compose bodies' UpdateChecker): its details and actions, each an [AppActionsCoroutine] kind. */
class AppDetailsState(@JvmField val context: Context, @JvmField val packageName: String) : ViewModel() {
    @JvmField
    val details = mutableStateOf<AppDetails?>(null)

    /**
     * Each call launches a new coroutine, on the IO dispatcher unless another context is given,
     * and it is cancelled when the view model is cleared. Calls don't wait for each other, so two
     * loads can run at once.
     */
    private fun run(kind: Int, context: CoroutineContext = Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(context, block = AppActionsCoroutine(this, null, kind.toByte()) as suspend CoroutineScope.() -> Unit)
    }

    fun load() = run(0)

    /** The store page: the store app when it resolves, else the web page. */
    fun checkForUpdate() = run(1)

    fun launchApp() = run(2)

    fun openAppInfo() = run(3)

    /** The uninstall was not done: says, on the main thread, that the app can't be uninstalled. */
    fun uninstallRefused() = run(4, EmptyCoroutineContext)
}
