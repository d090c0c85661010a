package com.nordator.appkiller.widget

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import com.nordator.appkiller.ui.activities.main.MainActivity

import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils
import unnamed.EntryPointLookup
import unnamed.PreferencesEntryPoint

class ClickActionHandler : ActionCallback {
  override suspend fun onAction(context: Context, state: GlanceId, action: ActionParameters) {
    val repository =
      (EntryPointLookup.get(context, PreferencesEntryPoint::class.java) as AppSingletonComponent)
        .preferencesRepositoryProvider.get()
    // A missing setting counts as not running, so the widget then opens MainActivity.
    val isRunning = repository.getSetting(ComposeAppUtils.isRunning, false)
    if (isRunning) {
      Intent(Intent.ACTION_VIEW, Uri.parse("myapp://action/stop")).apply {
        // CLEAR_TASK combined with NEW_TASK clears any existing task of the handling activity
        // before it starts.
        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      }.apply {
        context.startActivity(this)
      }
    } else {
      Intent(context, MainActivity::class.java).apply {
        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }.apply {
        context.startActivity(this)
      }
    }
  }
}
