/*
 * Starts NonPipActivity's work from its launch intent. It reads the package list, the turbo and
 * auto flags and a ResultReceiver, starts a one-second timer that sets shouldFinish, launches
 * ActivityTask on the main thread, and then starts the control panel scan with two listeners.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.lifecycle.lifecycleScope
import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun holdThenFinish(activity: NonPipActivity) {
    delay(1000.milliseconds)
    activity.shouldFinish = true
}

internal suspend fun startNonPip(activity: NonPipActivity) {
    // If the intent has no extras, an empty Bundle is used, so every read below returns its
    // default: an empty list, false, or null.
    val extras = checkNotNull(activity.intent).extras ?: Bundle()
    val packs = extras.getStringArrayList("all_packs") ?: arrayListOf()
    val turboMode = extras.getBoolean("turbo_mode", false)
    val autoMode = extras.getBoolean("auto_mode", false)
    // On API 33 and later the receiver is read through BundleHelper. On older versions the untyped
    // getter is used, and the safe cast gives null for any other Parcelable.
    activity.resultReceiver = if (Build.VERSION.SDK_INT >= 33) {
        BundleHelper.getResults(extras)
    } else {
        @Suppress("DEPRECATION")
        extras.getParcelable<Parcelable>("results") as? ResultReceiver
    }

    // Both coroutines are launched rather than awaited, so the scan starts at once. shouldFinish
    // becomes true no sooner than one second later.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        holdThenFinish(activity)
    }

    activity.lifecycleScope.launch(Dispatchers.Main.immediate, block = ActivityTask(activity, null, 2))

    val controlPanel = activity.controlPanel
    val panelListener = PanelListener(17)
    val activityListener = ActivityListener(activity, 10)
    controlPanel.startScan(packs, turboMode, autoMode, panelListener, activityListener)
}

/** Kind 1: NonPipActivity's start-up, [startNonPip]. */
class NonPipStartupLambda(private val activity: NonPipActivity, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startNonPip(activity)
}
