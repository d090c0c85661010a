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
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PageCacheViewModel(
    private val context: Context,
    private val repository: SettingsRepository,
    db: PageStore,
) : ViewModel() {

    var job: BillingClientWrapper? = null

    val active = mutableStateOf(true)

    val pagerState by mutableStateOf(PagerState())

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
        repository.sendEvent(SettingsEvent(2.toByte()))
        // ready is Compose state, so it is written on the main thread, and only after sendEvent
        // has returned.
        withContext(Dispatchers.Main.immediate) {
            ready = true
        }
    }

    override fun onCleared() {
        job?.endConnection()
        job = null
    }
}
