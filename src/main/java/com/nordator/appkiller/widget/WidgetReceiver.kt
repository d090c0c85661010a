/*
 * Shows the app's name as a home-screen widget that fills its whole area, and runs
 * ClickActionHandler on a tap. WidgetReceiver ties the widget to the system's widget broadcasts.
 */
package com.nordator.appkiller.widget

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text

import com.nordator.appkiller.R

/** The home-screen widget: one tap target that runs [ClickActionHandler]. */
class AppWidget : GlanceAppWidget() {
  override suspend fun provideGlance(context: Context, id: GlanceId) {
    // The label is read before provideContent, outside the composition, so the string lookup runs
    // once per provideGlance call.
    val label = context.getString(R.string.app_name)
    provideContent {
      Text(label, GlanceModifier.fillMaxSize().clickable(actionRunCallback<ClickActionHandler>()))
    }
  }
}

class WidgetReceiver : GlanceAppWidgetReceiver() {
  override val glanceAppWidget: GlanceAppWidget = AppWidget()
}
