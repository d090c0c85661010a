/*
 * Runs as a WorkManager coroutine worker that counts the packages reported by AppScanner and, when
 * at least 20 are found, posts a low-importance notification that opens MainActivity. doWork
 * decides between posting that notification and cancelling every job tagged "AppKiller".
 * showRunningAppsNotification gets the preferences repository through EntryPointLookup, scans,
 * registers the channel and posts.
 */
package com.nordator.appkiller.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.nordator.appkiller.R
import com.nordator.appkiller.ui.activities.main.MainActivity

import unnamed.AppScanner
import unnamed.AppSingletonComponent
import unnamed.EntryPointLookup
import unnamed.PermissionUtils
import unnamed.PreferencesEntryPoint

class ScheduleService(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {

    // Without the notification permission on Android 13+ the scheduled work is cancelled.
    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionUtils.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
      // The negated test passes below Android 13, or when the notification permission is granted.
      showRunningAppsNotification(applicationContext)
    } else {
      WorkManager.getInstance(applicationContext).cancelAllWorkByTag("AppKiller")
    }

    // Success is returned on both paths, so WorkManager never retries this worker.
    return Result.success()
  }

  suspend fun showRunningAppsNotification(context: Context) {
    val repository =
      (EntryPointLookup.get(context, PreferencesEntryPoint::class.java) as AppSingletonComponent)
        .preferencesRepositoryProvider.get()
    // Any scan exception becomes null, and the null-safe chain below then posts nothing instead of
    // failing the worker.
    val runningApps = runCatching {
      AppScanner.collectUsedPackages(context.packageManager, context, repository)
    }.getOrNull()
    runningApps?.size?.let { apps ->
      if (apps >= 20) {
        val channel = NotificationChannel("Channel: Running Apps", "AppKiller", NotificationManager.IMPORTANCE_LOW).apply {
          description = "This channel is used to notify the number of running apps"
          setShowBadge(false)
          enableLights(false)
        }

        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
          .createNotificationChannel(channel)

        val pendingIntent = Intent(context, MainActivity::class.java).let {
          PendingIntent.getActivity(context, 222, it, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        }

        // The channel id matches the one just created, and the fixed id 101 passed to notify makes
        // each post replace the previous one.
        val notification = NotificationCompat.Builder(context, "Channel: Running Apps").apply {
          setContentTitle(context.getString(R.string.notification_schedule_title, apps))
          setContentText(context.getString(R.string.notification_schedule_body))
          setSmallIcon(R.drawable.ic_notification)
          setAutoCancel(true)
          setContentIntent(pendingIntent)
        }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
          .notify(101, notification.build())
      }
    }
  }
}
