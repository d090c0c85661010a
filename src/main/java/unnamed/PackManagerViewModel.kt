package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PackManagerViewModel(
    private val config: PackOptions,
    override val context: Context,
    private val repository: SettingsRepository
) : ViewModel(), PackBundleListener, AppListViewModel {

    override val settings get() = repository
    override val packs get() = Pair(emptyList<String>(), config.packages)

    /** The listed apps ([AppEntry]), the packages checked among them, and the saved stop and turbo modes. */
    val apps = MutableItemList()
    val selectedItems = MutableItemList()
    val loading = mutableStateOf(true)
    var turbo = false

    /** True while a kill run is being prepared; the view blocks meanwhile. */
    val applying = MutableStateFlow(false)

    /** The saved stop mode, none (null) until one is chosen. */
    val selection = mutableStateOf<Int?>(null)

    /**
     * The handler keeps only a weak reference to this view model, so a pending bundle result does
     * not keep it alive after clearing.
     */
    val handler: BundleResultHandler = BundleResultHandler(Handler(Looper.getMainLooper()))


    /**
     * Buffered, so send suspends only once the buffer is full. receiveAsFlow hands each event to
     * only one collector.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    private var isEnabled = mutableStateOf(true)
    val events = eventChannel.receiveAsFlow()
    var isHidden = mutableStateOf(false)

    val selectedPack = mutableStateOf<Any?>(null)

    private val loadingPacks = MutableItemList()
    val invalidPacks = MutableItemList()

    private var initialized = false

    var mode = 2

    private var interstitial: ActivityCallback? = null

    var accessibilityCallback: ActivityCallback? = null
    private var step = 1

    override fun onCleared() {
        handler.listenerRef?.clear()
        handler.listenerRef = null
        // Unbinds the service handle, then detaches the ad callback and drops the loaded ad, so no
        // ad events reach a cleared view model.
        accessibilityCallback?.unbind(context)
        interstitial?.let {
            (it.target as dramerex.or1?)?.setAdEventCallback(null)
            it.target = null
        }

        interstitial = null
    }

    init {
        handler.listenerRef = WeakReference(this)

        // A refresh runs only for a bound configuration. The app list always loads off the main
        // thread.
        if (config.bound) {
            viewModelScope.launch(block = RefreshTask(this@PackManagerViewModel, null, 0))
        }

        viewModelScope.launch(Dispatchers.IO) { loadAppList(this@PackManagerViewModel) }
    }

    override fun handlePackBundle(data: Bundle?) {
        data?.let {
            // Both lists are required. If either key is missing, no task is launched.
            val allPacks = it.getStringArrayList("all_packs") ?: return@let
            val invalidPacks = it.getStringArrayList("invalid_packs") ?: return@let

            val isBound = config.bound

            viewModelScope.launch(block = PackBundleTask(isBound, this@PackManagerViewModel, allPacks, invalidPacks, null))
        }
    }

    suspend fun submitPacks(list: List<Any>, all: List<Any>) {
        try {
            // Sync errors do not propagate to the caller.
            repository.syncTimestamped(list, all)
        } catch (e: Throwable) {
            // Sync failures are ignored
        }
    }

    fun onAppChecked(index: Int) = selectedItems.check(apps, index, true)

    fun onAppUnchecked(index: Int) = selectedItems.check(apps, index, false)

    fun startKillRun(theme: ThemeConfig, mode: Int, onMissingPermission: (RequiredPermission) -> Unit) {

        // No run starts while hidden.
        if (isHidden.value) {
            return
        }

        viewModelScope.launch(
            block = KillRunTask(this@PackManagerViewModel, mode, theme, onMissingPermission, null, 0)
        )
    }
}
