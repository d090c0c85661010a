/*
 * Two suspend wrappers pass a widget update to WidgetReceiver without changing it. One sends a
 * String payload and the other a Bundle, and each hands on the receiver's scope, context and
 * widget id as given.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.nordator.appkiller.widget.WidgetReceiver
import kotlinx.coroutines.CoroutineScope

internal suspend fun updateWidgetWithString(
    receiver: WidgetReceiver,
    scope: CoroutineScope,
    context: Context,
    appWidgetId: Int,
    data: String,
) {
    receiver.updateWithString(scope, context, appWidgetId, data)
}

internal suspend fun updateWidgetWithBundle(
    receiver: WidgetReceiver,
    scope: CoroutineScope,
    context: Context,
    appWidgetId: Int,
    data: Bundle,
) {
    receiver.updateWithBundle(scope, context, appWidgetId, data)
}
