package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.nordator.appkiller.utils.NativeLib
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PageCacheViewModel(
    private val context: Context,
    val repository: SettingsRepository,
    db: PageStore,
) : ViewModel() {

    var job: BillingClientWrapper? = null

    val active = mutableStateOf(true)

    val pageState = mutableStateOf(ThemeConfig())

    val busy = mutableStateOf(false)

    val loading = mutableStateOf(false)

    var ready by mutableStateOf(false)

    private val events = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to only one collector, and a received event is not delivered
     * again.
     */
    val eventFlow = events.receiveAsFlow()

    val pendingItems = ArrayList<Any>()
    var loadState: LoadState = IdleState
    private val started = AtomicBoolean(false)

    init {
        viewModelScope.launch {
            db.attach(this@PageCacheViewModel)
        }
    }

    // Runs at most once per view model instance.
    fun start() {
        if (!started.compareAndSet(false, true)) return
        // IO keeps the repository call off the main thread; the launch is cancelled with
        // viewModelScope when the model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            load()
        }
    }

    suspend fun load() {
        repository.dispatch(PreferencesCommand(2.toByte()))
        PackageFlags.schedulePeriodicWork(context)
        // ready is Compose state, so it is written on the main thread, and only after dispatch
        // has returned.
        withContext(Dispatchers.Main.immediate) {
            ready = true
        }
    }

    /** No ads while premium or the trial is on. */
    fun adsEnabled() = !busy.value

    fun sendEvent(event: Any): Boolean = events.trySend(event).isSuccess

    /** The stop link ([StopActionEffect]): ends the kill run in progress and clears the running flag. */
    fun stopRun() {
        PackScan.inProgress?.stop()
        viewModelScope.launch(Dispatchers.IO) { repository.setValue(ComposeAppUtils.isRunning, false) }
    }

    /** Theme mode: 0 dark, 1 light, 2 the system's. */
    fun updateTheme(theme: Int) {
        viewModelScope.launch(block = ThemeChoiceCoroutine(this, theme, null, 1))
    }

    fun updateColor(color: Int) {
        viewModelScope.launch(block = ThemeChoiceCoroutine(this, color, null, 0))
    }

    fun updateDynamicColor() {
        val dynamic = !pageState.value.dynamicColor
        viewModelScope.launch {
            repository.setValue(ComposeAppUtils.isDynamicColor, dynamic)
            pageState.value = pageState.value.copy(dynamicColor = dynamic)
        }
    }

    /**
     * With premium stored, the purchases that Play holds are read again: premium stays only while
     * a verified purchase of it is there. Without Play nothing answers and nothing changes.
     */
    fun onResult(premium: Boolean, trial: Boolean) {
        if (!premium) return
        val key = NativeLib.INSTANCE.getKey() ?: return
        job = BillingClientWrapper(context, key, listOf("appkiller_premium"), BillingCallbacks { verified ->
            viewModelScope.launch(Dispatchers.IO) {
                repository.setValue(ComposeAppUtils.isPremium, verified.isNotEmpty())
                withContext(Dispatchers.Main.immediate) { busy.value = verified.isNotEmpty() || trial }
            }
        })
    }

    override fun onCleared() {
        job?.endConnection()
        job = null
    }
}
