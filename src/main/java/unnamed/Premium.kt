/*
 * Drives the upgrade and trial pages. BillingState receives the callbacks of a
 * BillingClientWrapper set up for one premium product: purchases set premium, product details set
 * the price, and status reports set the message and end loading. buy() launches the Play billing
 * flow from cached product details. A successful launch sets the wrapper's lock, after which later
 * buy calls stop early. AdHolder loads one rewarded ad at a time and, on the reward, writes the
 * trial flag and its start time to the settings repository.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.nordator.appkiller.R
import com.nordator.appkiller.utils.NativeLib
import dramerex.RewardedAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** What the billing connection reports; the order is the order of the upgrade page's messages. */
enum class BillingStatus { NOT_READY, UNAVAILABLE, DISCONNECTED, PENDING, USER_CANCELED }

/** Told of the billing connection's state. */
fun interface StatusNotifier {
    fun report(status: BillingStatus)
}

/** The upgrade page (the other version's UpgradeViewModel): premium, its price, and the purchase's state and messages. */
class BillingState(val context: Context) : ViewModel(), BillingCallbacks, StatusNotifier {
    val premium = mutableStateOf(false)
    val price = mutableStateOf("---")
    val loading = mutableStateOf(false)
    /**
     * Starts true, and only a USER_CANCELED report turns it false.
     */
    val ready = mutableStateOf(true)
    val message = mutableStateOf("")

    // Billing is set up for the single product "appkiller_premium", with the key the native library gives.
    val wrapper = BillingClientWrapper(context, NativeLib.INSTANCE.getKey(), listOf("appkiller_premium"), this)

    fun setLoading(on: Boolean) {
        loading.value = on
    }

    fun setProcessing(on: Boolean) = setLoading(on)

    override fun onPurchases(verified: List<com.android.billingclient.api.Purchase>) {
        // Premium is on exactly when at least one verified purchase was passed in, so an empty
        // list turns it off again.
        viewModelScope.launch { premium.value = verified.isNotEmpty() }
    }

    /** The price is the product's formatted one-time price; "---" shows until Play gives it. */
    override fun onProductDetails(details: ProductDetails) {
        // When the product has no one-time offer, the price keeps its current value.
        details.oneTimePurchaseOfferDetails?.let { viewModelScope.launch(Dispatchers.Main) { price.value = it.formattedPrice } }
    }

    /** Only a cancel by the user marks billing as not ready; each status shows its message and ends the loading. */
    override fun report(status: BillingStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            ready.value = status != BillingStatus.USER_CANCELED
            message.value = when (status) {
                BillingStatus.NOT_READY -> "Billing isn't ready yet. Please try again later."
                BillingStatus.UNAVAILABLE -> "Billing service is unavailable. Please try again later."
                BillingStatus.DISCONNECTED -> "Billing service disconnected. Please try again."
                BillingStatus.PENDING -> "Your payment is being processed. You\u2019ll receive the item once Google confirms it."
                BillingStatus.USER_CANCELED -> ""
            }
            // Every status report ends the loading state that buy() started.
            setProcessing(false)
        }
    }

    /** Buy: while loading only a toast; else the billing flow for premium, or NOT_READY when the client is not ready. */
    fun buy(activity: Activity?) {
        if (activity == null) return
        if (loading.value) {
            Toast.makeText(context, context.getString(R.string.home_screen_loading_msg), Toast.LENGTH_SHORT).show()
            return
        }
        // Loading turns on here, and only a later status report turns it off.
        setLoading(true)
        // A set lock means an earlier flow launched successfully, so this call does nothing more.
        if ((wrapper.lock as AtomicBoolean).get()) return
        val client = wrapper.client as BillingClient?
        if (client != null && client.isReady) {
            // With no cached details or a finishing activity, no flow starts and no status is
            // reported.
            val details = (wrapper.cache as ConcurrentHashMap<*, *>)["appkiller_premium"] as ProductDetails?
            if (details != null && !activity.isFinishing && !activity.isDestroyed) {
                val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
                // The lock is set only when Play returns BillingResponseCode.OK (0), so a failed
                // launch leaves buy callable again.
                val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
                (wrapper.lock as AtomicBoolean).set(result.responseCode == 0)
            }
        } else {
            (wrapper.factory as StatusNotifier).report(BillingStatus.NOT_READY)
        }
    }

    override fun onCleared() {
        // Ends the billing connection when the view model is cleared.
        wrapper.endConnection()
    }
}

/** The try-premium page (the other version's TryPremiumViewModel): a rewarded ad gives three hours of premium. */
class AdHolder(private val repository: SettingsRepository) : ViewModel() {
    val loading = mutableStateOf(false)
    val rewarded = mutableStateOf(false)
    val message = mutableStateOf<Int?>(null)
    var slot: RewardedAdLoader? = null

    fun showMessage(id: Int) {
        message.value = id
    }

    /** With ads off only the unavailable message; an earned reward says so; else one rewarded ad loads at a time. */
    fun watchAd(main: PageCacheViewModel) {
        if (main.adsEnabled()) {
            if (rewarded.value) {
                showMessage(R.string.try_premium_ads_msg_successful)
            } else if (!loading.value) {
                loading.value = true
                // Each load creates a new loader, and slot keeps the latest one.
                val adSlot = RewardedAdLoader()
                slot = adSlot
                // The first callback clears loading and shows the unavailable message; the second
                // grants the trial.
                adSlot.load(NativeLib.INSTANCE.c(), {
                    loading.value = false
                    showMessage(R.string.try_premium_ads_msg_unavailable)
                }, { startTrial(main) })
            }
        } else {
            showMessage(R.string.try_premium_ads_msg_unavailable)
        }
    }

    /** The reward: the trial starts now and premium is on until it ends (BootChecker). */
    private fun startTrial(main: PageCacheViewModel) {
        rewarded.value = true
        loading.value = false
        main.busy.value = true
        showMessage(R.string.try_premium_ads_msg_successful)
        // The flag is written first and the start time second, as epoch milliseconds, both on the
        // IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            repository.setValue(ComposeAppUtils.isTPremium, true)
            repository.setValue(ComposeAppUtils.tPremiumTimeStamp, System.currentTimeMillis())
        }
    }
}
