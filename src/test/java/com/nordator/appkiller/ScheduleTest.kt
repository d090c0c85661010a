/*
 * Covers the background check that ScheduleService runs. The main activity enqueues unique work
 * named AppKiller, and the worker posts notification 101 once twenty launchable apps are
 * installed. The @Before step sets up WorkManager's test instance with a synchronous executor and
 * grants notification permission before the activity starts. It then asserts that the work is
 * enqueued and tagged. runCheck builds the worker outside WorkManager and calls doWork directly,
 * so the check runs at once rather than waiting for the schedule.
 */
package com.nordator.appkiller

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.nordator.appkiller.services.ScheduleService
import com.nordator.appkiller.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun startWithTheCheckScheduled() {
        // The test WorkManager has to be initialised before the activity enqueues its work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startMain().get()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AppKiller").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(work.tags.contains("AppKiller"))
    }

    private fun runCheck() = runBlocking { TestListenableWorkerBuilder<ScheduleService>(app).build().doWork() }

    @Test
    fun twentyRunningAppsPostTheNotificationThatOpensTheApp() {
        (1..20).forEach { install("com.example.app$it") }
        runCheck()
        val notification = shadowOf(notifications).getNotification(101)
        assertEquals(app.getString(R.string.notification_schedule_title, 20), notification.extras.getString("android.title"))
        assertEquals("Channel: Running Apps", notification.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun nineteenPostNone() {
        (1..19).forEach { install("com.example.app$it") }
        runCheck()
        assertNull(shadowOf(notifications).getNotification(101))
    }

    @Test
    fun withoutThePermissionTheWorkIsCancelled() {
        (1..20).forEach { install("com.example.app$it") }
        // Revoking the permission after start makes the worker cancel the tagged work instead of
        // posting.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runCheck()
        assertNull(shadowOf(notifications).getNotification(101))
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag("AppKiller").get().single().state)
    }
}
