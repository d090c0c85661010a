/*
 * Asks the widget receiver to redraw, sending an explicit update broadcast only when that receiver
 * has at least one widget.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Tells the app widget's receiver to update once a kill run is over. */
object WidgetUpdater {
    private val widgetReceiver = ComponentName("com.nordator.appkiller", "com.nordator.appkiller.widget.WidgetReceiver")

    @JvmStatic
    fun update(context: Context) {
        // When there is no AppWidgetManager, the call returns without broadcasting.
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(widgetReceiver) ?: return
        if (ids.isEmpty()) return
        // setComponent makes the broadcast explicit, and the ids tell the receiver which widgets
        // to redraw.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widgetReceiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}
