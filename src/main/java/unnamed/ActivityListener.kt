/*
 * Two callbacks for NonPipActivity around an overlay run: one sends its task to the back, and the
 * other brings the activity to the front again.
 */
package unnamed

import android.content.Intent
import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity
import kotlinx.coroutines.CoroutineScope

/** Kind 10: the overlay run has ended: NonPipActivity comes back to the front, where it finishes. */
class ActivityListener(private val activity: NonPipActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // With REORDER_TO_FRONT, an instance that is already in the task is moved to the front
        // instead of a new one being created.
        activity.startActivity(Intent(activity, NonPipActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }
}

/** Kind 2: NonPipActivity steps back, so that the app-details pages and the overlay show. */
class ActivityTask(private val activity: NonPipActivity, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.moveTaskToBack(true)
    }
}
