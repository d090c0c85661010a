/*
 * Holds three static helpers that share no state and need no call order. One searches an
 * accessibility node tree depth-first for a node whose text equals a given string, ignoring case.
 * One enqueues a single periodic ScheduleService job under the unique name AppKiller. One formats
 * a millisecond time as a date. The search recycles the nodes it obtains, other than the root and
 * the node it returns, so the caller owns the returned node.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.nordator.appkiller.services.ScheduleService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The app's helpers that callers reach through PackageFlags. */
class PackageFlags {
    companion object {
        /**
         * Find the target [AccessibilityNodeInfo] node matching the
         * `text` specified. Returns its nearest clickable ancestor, or the
         * matching node itself when none is clickable and [exact] is set.
         */
        @JvmStatic
        fun findClickableNodeByText(node: AccessibilityNodeInfo, text: String, exact: Boolean): AccessibilityNodeInfo? {
            // Works as a stack: removeLast takes the most recently pushed node, so the traversal
            // is depth-first.
            val buffer = ArrayDeque<AccessibilityNodeInfo>()
            buffer.addLast(node)
            try {
                while (!buffer.isEmpty()) {
                    val current = buffer.removeLast()
                    // A node with this id is dropped before its children are pushed, so its whole
                    // subtree is skipped.
                    if (current.viewIdResourceName == "android:id/summary") {
                        if (current != node) current.recycle()
                        continue
                    }
                    val currentText = current.text?.toString() ?: ""
                    if (text.equals(currentText, ignoreCase = true)) {
                        var targetNode: AccessibilityNodeInfo? = current
                        // Climbs from the match toward the root until a clickable node is found,
                        // recycling each intermediate ancestor; the match itself is kept because
                        // it may still be returned or searched below.
                        while (targetNode != null && !targetNode.isClickable) {
                            val parent = targetNode.parent
                            if (targetNode != current && targetNode != node) targetNode.recycle()
                            targetNode = parent
                        }
                        // On success, the match (unless it is the result) and every node still
                        // queued are released, leaving only the returned node with the caller.
                        if (targetNode != null) {
                            if (current != node && current != targetNode) current.recycle()
                            for (untrackedNode in buffer) {
                                if (untrackedNode != node) untrackedNode.recycle()
                            }
                            buffer.clear()
                            return targetNode
                        }
                        // With no clickable ancestor, the bare match is returned only when exact
                        // is set; otherwise the search goes on into the match's children.
                        if (exact) {
                            for (untrackedNode in buffer) {
                                if (untrackedNode != node) untrackedNode.recycle()
                            }
                            buffer.clear()
                            return current
                        }
                    }
                    // Children are pushed last-to-first, so for children A, B, C the stack gets C,
                    // B, A and A is visited first, giving pre-order.
                    for (i in current.childCount - 1 downTo 0) {
                        val childNode = current.getChild(i)
                        if (childNode != null) {
                            buffer.addLast(childNode)
                        }
                    }
                    if (current != node) current.recycle()
                }
            } catch (e: Exception) {
                for (untrackedNode in buffer) {
                    if (untrackedNode != node) untrackedNode.recycle()
                }
                buffer.clear()
                return null
            } catch (e: Throwable) {
                for (untrackedNode in buffer) {
                    if (untrackedNode != node) untrackedNode.recycle()
                }
                buffer.clear()
                throw e
            }
            // Reached only when the stack empties without a match.
            for (untrackedNode in buffer) {
                if (untrackedNode != node) untrackedNode.recycle()
            }
            buffer.clear()
            return null
        }

        @JvmStatic
        fun schedulePeriodicWork(context: Context) {
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33, nothing is scheduled unless notification permission is granted.
                if (PermissionUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) return
            }
            val workManager = WorkManager.getInstance(context)
            // get() blocks the calling thread until WorkManager answers; if the query fails, the
            // exception is swallowed and a new request is enqueued anyway.
            try {
                // Skip scheduling while a run is already queued or running
                for (status in workManager.getWorkInfosForUniqueWork("AppKiller").get()) {
                    if (status.state === WorkInfo.State.RUNNING || status.state === WorkInfo.State.ENQUEUED) return
                }
            } catch (ignored: Exception) { }
            // The job is held back while the battery is low.
            val constraints = Constraints.Builder().setRequiresBatteryNotLow(true).build()
            // Every four hours, first after four hours; the flex time is the whole interval.
            val request = PeriodicWorkRequestBuilder<ScheduleService>(4L, TimeUnit.HOURS)
                .setInitialDelay(4L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag("AppKiller")
                .build()
            // Unique work named "AppKiller" with CANCEL_AND_REENQUEUE, so a new request replaces any earlier
            // one with the same name.
            workManager.enqueueUniquePeriodicWork("AppKiller", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }

        @JvmStatic
        fun formatDate(time: Long): String {
            // The pattern gives the full month name, a two-digit day and a four-digit year in the
            // default locale. A new formatter is built on each call, so no instance is shared
            // between threads.
            val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            // Calendar.getInstance uses the default time zone, so the same time can format as a
            // different day on devices in other zones.
            val instance = Calendar.getInstance()
            instance.timeInMillis = time
            return simpleDateFormat.format(instance.time)
        }
    }
}
