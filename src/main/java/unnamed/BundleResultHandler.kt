/*
 * Passes each result Bundle received on the handler's thread to a listener held through a
 * WeakReference, and ignores the result code. When no listener is set, or it has already been
 * collected, the result is dropped.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import java.lang.ref.WeakReference

/** Told of a kill run's results bundle. */
interface PackBundleListener {
    fun handlePackBundle(data: Bundle?)
}

/** Receives a kill run's results on the handler's thread and hands them to its listener, while it lives. */
class BundleResultHandler(handler: Handler) : ResultReceiver(handler) {
    @JvmField
    var listenerRef: WeakReference<PackBundleListener>? = null

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        listenerRef?.get()?.handlePackBundle(resultData)
    }
}
