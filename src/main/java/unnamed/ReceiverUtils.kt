package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** The app widget's receiver, told to update once a kill run is over. */
object ReceiverUtils {
    @JvmField
    val helper: Lazy<ComponentName> = lazy { ComponentName("com.nordator.appkiller", "com.nordator.appkiller.widget.WidgetReceiver") }

    @JvmStatic
    fun bind(context: Context) {
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(helper.value) ?: return
        if (ids.isEmpty()) return
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(helper.value).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}
