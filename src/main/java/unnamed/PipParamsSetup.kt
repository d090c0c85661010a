/*
 * A coroutine block that stores the given picture-in-picture parameters on the activity, then
 * enters picture-in-picture with those same parameters.
 */
package unnamed

import android.app.PictureInPictureParams
import com.nordator.appkiller.ui.activities.pip.PipActivity
import kotlinx.coroutines.CoroutineScope

/** Sets the PiP window's parameters and enters PiP. */
class PipParamsSetup(private val activity: PipActivity, private val params: PictureInPictureParams, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setPictureInPictureParams(params)
        activity.enterPictureInPictureMode(params)
    }
}
