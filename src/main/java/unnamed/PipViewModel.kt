/*
 * Holds the PiP window's result receiver and the scan that PipContent observes; both stay null
 * until a run sets them.
 */
package unnamed

import android.content.Context
import android.os.ResultReceiver
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The PiP window's kill run and where its results go. */
class PipViewModel(val context: Context) : ViewModel() {
    @JvmField
    var resultReceiver: ResultReceiver? = null
    val scan = mutableStateOf<PackScan?>(null)
}
