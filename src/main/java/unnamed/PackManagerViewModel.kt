package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PackManagerViewModel(
    private val config: PackOptions,
    private val context: Context,
    private val repository: SettingsRepository
) : ViewModel(), PackBundleListener {

    /**
     * The handler keeps only a weak reference to this view model, so a pending bundle result does
     * not keep it alive after clearing.
     */
    private val handler: BundleResultHandler = BundleResultHandler(Handler(Looper.getMainLooper()))


    /**
     * Buffered, so send suspends only once the buffer is full. receiveAsFlow hands each event to
     * only one collector.
     */
    private val eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    private var isEnabled = ProfileAccessHelpers.wrapInState(true)
    val events = eventChannel.receiveAsFlow()
    private var isHidden = ProfileAccessHelpers.wrapInState(false)

    val selectedPack = ProfileAccessHelpers.wrapInState(null)

    private val loadingPacks = MutableItemList()
    val invalidPacks = MutableItemList()

    private var initialized = false

    private var mode = 2

    private var interstitial: ActivityCallback? = null

    private var pendingAd: ActivityCallback? = null
    private var step = 1

    override fun onCleared() {
        handler.listenerRef?.clear()
        handler.listenerRef = null
        // Detaches the ad callback and drops the loaded ad, so no ad events reach a cleared view
        // model.
        pendingAd?.unbind(context)
        interstitial?.let {
            (it.loadedAd as dramerex.or1?)?.setAdEventCallback(null)
            it.loadedAd = null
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

        viewModelScope.launch(Dispatchers.IO, block = AppListLoaderLambda(this@PackManagerViewModel, null, 0))
    }

    override fun handlePackBundle(data: Bundle?) {
        data?.let {
            // Both lists are required. If either key is missing, no task is launched.
            val tt = it.getStringArrayList("all_packs") ?: return@let
            val uu = it.getStringArrayList("invalid_packs") ?: return@let

            val isBound = config.bound

            viewModelScope.launch(block = PackBundleTask(isBound, this@PackManagerViewModel, tt, uu, null))
        }
    }

    suspend fun submitPacks(list: List<Any?>, all: List<Any?>) {
        try {
            // Sync errors do not propagate to the caller.
            repository.syncTimestamped(list, all)
        } catch (e: Throwable) {
            // Sync failures are ignored
        }
    }

    fun requestAd(pagerState: PagerPosition, currentIndex: Int, contentLengthHeader: TwoArgFunction) {

        // No ad is requested while hidden.
        if (isHidden.value) {
            return
        }

        viewModelScope.launch(
            block = AdRequestTask(this@PackManagerViewModel, currentIndex, pagerState, contentLengthHeader, null, 0)
        )
    }
}
