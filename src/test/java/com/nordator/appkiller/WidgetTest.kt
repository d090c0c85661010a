/*
 * Checks the widget's click handler against the PiP run state. When nothing runs, a tap opens the
 * main activity. During a run the tap sends a stop link, and the main activity handles it and ends
 * the run, whether it is already open or cold-started by the link. startRun launches PipActivity
 * with two packages and a ResultReceiver, enters picture-in-picture, and waits until the first
 * package's app details page opens and isRunning is stored. assertRunEnded then expects
 * PipActivity to finish, the receiver to get an empty package list, and isRunning to be cleared.
 */
package com.nordator.appkiller

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.ResultReceiver
import android.provider.Settings
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
import com.nordator.appkiller.ui.activities.main.MainActivity
import com.nordator.appkiller.ui.activities.pip.PipActivity
import com.nordator.appkiller.widget.ClickActionHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()
    /**
     * The Bundle the PiP run hands back through its ResultReceiver; it stays null until the run
     * reports.
     */
    private var results: Bundle? = null

    private fun tap(): Intent {
        // Calls the widget's action handler directly for widget id 1 and returns the activity it
        // started, as the shadow application records it.
        runBlocking { ClickActionHandler().onAction(app, AppWidgetId(1), actionParametersOf()) }
        return shadowOf(app).nextStartedActivity
    }

    /** A manual PiP run over two packages, waiting at the first one's page. */
    private fun startRun(): ActivityController<PipActivity> {
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode("android:picture_in_picture", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // all_packs carries the packages for the run, and results carries the receiver that later
        // reports all_packs back.
        val launch = Intent(app, PipActivity::class.java)
            .putStringArrayListExtra("all_packs", arrayListOf("com.example.one", "com.example.two"))
            .putExtra("results", object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    results = resultData
                }
            })
        val pip = Robolectric.buildActivity(PipActivity::class.java, launch).setup()
        // Entering picture-in-picture is signalled directly, and only after it does the run open
        // the first package's details page.
        pip.get().onPictureInPictureModeChanged(true, Configuration())
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // The stored isRunning flag is what makes a widget tap send the stop link instead of
        // opening the app.
        assertTrue(idleUntil { runBlocking { repository.getSetting(ComposeAppUtils.isRunning, false) } })
        return pip
    }

    private fun assertRunEnded(pip: ActivityController<PipActivity>) {
        assertTrue(idleUntil { pip.get().isFinishing })
        // The run must report back with an empty all_packs list, not a missing one.
        assertEquals(emptyList<String>(), results?.getStringArrayList("all_packs"))
        assertFalse(runBlocking { repository.getSetting(ComposeAppUtils.isRunning, true) })
    }

    @Test
    fun tapWhileNothingRunsOpensMainActivity() {
        assertEquals(MainActivity::class.java.name, tap().component?.className)
    }

    @Test
    fun tapDuringRunSendsTheStopLinkAndTheRunEnds() {
        val main = startMain()
        val pip = startRun()
        val link = tap()
        assertEquals("myapp://action/stop", link.dataString)
        // The link resolves to MainActivity; newIntent hands it to the activity already running.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        main.newIntent(link)
        assertRunEnded(pip)
        // The flag is cleared: the next tap opens the app again.
        assertEquals(MainActivity::class.java.name, tap().component?.className)
    }

    @Test
    fun stopLinkOnColdStartEndsTheRunThroughStartUp() {
        runBlocking { repository.setValue(ComposeAppUtils.isAppStarted, true) }
        val pip = startRun()
        // Here the link is the launch intent of a new main activity, so the stop goes through
        // start-up handling.
        startMain(tap())
        assertRunEnded(pip)
    }
}
