/*
 * Robolectric tests of a kill run from launch to results. A manual run through PipActivity opens
 * each package's settings page and moves on when a broadcast arrives. The gate test walks
 * launchPipOrOverlay through each missing permission. The overlay test runs without
 * picture-in-picture, through NonPipActivity and its window panel. nextPage finds settings pages
 * by draining started intents in order.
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
import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity
import com.nordator.appkiller.ui.activities.pip.PipActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.ActivityCallback
import unnamed.AppSingletonComponent
import unnamed.BundleResultHandler
import unnamed.ComposeAppUtils
import unnamed.LaunchRequest
import unnamed.ProxyBinder
import unnamed.RequiredPermission
import unnamed.ServiceHandle
import unnamed.ThemeConfig
import android.widget.Button
import android.view.ViewGroup

@RunWith(RobolectricTestRunner::class)
class KillRunTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()

    private fun appOp(op: String, mode: Int) =
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(op, Process.myUid(), app.packageName, mode)

    private fun allowPip() {
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        appOp("android:picture_in_picture", AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Intents other than the app-details action are dropped while polling, and the package is the
     * part after "package:". If none arrives, idleUntil gives up and null is returned.
     */
    private fun nextPage(): String? {
        var data: String? = null
        idleUntil {
            val intent = shadowOf(app).nextStartedActivity
            if (intent?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) data = intent.data?.schemeSpecificPart
            data != null
        }
        return data
    }

    @Test
    fun manualRunFromTheRunningAppsOpensEachPageOnNextAndKeepsTheResultsAsHistory() {
        install("com.example.one")
        install("com.example.two")
        allowPip()
        // Mode 0 leads to a manual run, which the launch intent shows as auto_mode false.
        runBlocking { repository.setValue(ComposeAppUtils.modeIndex, 0) }
        val main = startMain().get()
        assertTrue(idleUntil { screenText(main).contains("Running apps: 2") })
        click(main, "Running apps: 2")
        assertTrue(idleUntil { screenText(main).contains("com.example.two") })
        click(main, main.getString(R.string.btn_text_stop))

        val launch = shadowOf(app).nextStartedActivity
        assertEquals(PipActivity::class.java.name, launch.component?.className)
        assertEquals(listOf("com.example.one", "com.example.two"), launch.getStringArrayListExtra("all_packs"))
        assertEquals(false, launch.getBooleanExtra("auto_mode", true))
        val pip = Robolectric.buildActivity(PipActivity::class.java, launch).setup()
        // Entering picture-in-picture starts the run, so the first page opens only after this
        // call.
        pip.get().onPictureInPictureModeChanged(true, Configuration())
        assertEquals("com.example.one", nextPage())
        // The NEXT broadcast, limited to this package, moves the run on; after the last package
        // the run ends.
        app.sendBroadcast(Intent("com.nordator.appkiller.NEXT").setPackage(app.packageName))
        assertEquals("com.example.two", nextPage())
        app.sendBroadcast(Intent("com.nordator.appkiller.NEXT").setPackage(app.packageName))

        val today = java.time.LocalDate.now().toString()
        // The history write is awaited, not assumed: both packages land in today's group, in run
        // order.
        assertTrue(idleUntil { runBlocking { repository.getGroupValues(today) }.size == 2 })
        assertEquals(listOf("com.example.one", "com.example.two"), runBlocking { repository.getGroupValues(today) })
        assertTrue(idleUntil { pip.get().isFinishing })
    }

    @Test
    fun eachGateReportsItsMissingPermissionAndStartsNothing() {
        val handle = ActivityCallback(3.toByte()).apply { target = ServiceHandle(ProxyBinder()) }
        // The missing callback records which permission stopped the launch, and null means every
        // gate passed.
        fun launch(mode: Int, callback: ActivityCallback?): RequiredPermission? {
            var missing: RequiredPermission? = null
            ComposeAppUtils.launchPipOrOverlay(LaunchRequest(app, listOf("com.example.one"), mode, false, ThemeConfig(), callback,
                BundleResultHandler(Handler(Looper.getMainLooper())), { missing = it as RequiredPermission }, { }))
            return missing
        }
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        appOp("android:picture_in_picture", AppOpsManager.MODE_IGNORED)
        appOp("android:get_usage_stats", AppOpsManager.MODE_IGNORED)
        // The feature is on but the op is ignored, so PIP is reported.
        assertEquals(RequiredPermission.PIP, launch(0, null))
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", false)
        // With no PiP feature the overlay route is checked, and overlays are not allowed here, so
        // OVERLAY is reported.
        assertEquals(RequiredPermission.OVERLAY, launch(0, null))
        allowPip()
        // Mode 1 needs the accessibility service, which is not enabled yet.
        assertEquals(RequiredPermission.ACCESSIBILITY, launch(1, handle))
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            "${app.packageName}/com.nordator.appkiller.services.AppAccessService")
        // With the service enabled but no callback, ACCESSIBILITY is still reported, so both are
        // required.
        assertEquals(RequiredPermission.ACCESSIBILITY, launch(1, null))
        ShadowBuild.setManufacturer("Xiaomi")
        // For the manufacturer set here, usage-stats access is also required, and its op is
        // ignored.
        assertEquals(RequiredPermission.MI_USAGE_ACCESS, launch(1, handle))
        // None of the failed gates started an activity.
        assertNull(shadowOf(app).nextStartedActivity)

        ShadowBuild.setManufacturer("Google")
        // Changing the manufacturer passes the last gate, and PipActivity starts in auto mode.
        assertNull(launch(1, handle))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PipActivity::class.java.name, started.component?.className)
        assertEquals(true, started.getBooleanExtra("auto_mode", false))
    }

    @Test
    fun withoutPipTheOverlayRunsBothPackagesAndDeliversTheResults() {
        // Without the PiP feature but with overlays allowed, the launch goes to NonPipActivity.
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", false)
        ShadowSettings.setCanDrawOverlays(true)
        var results: Bundle? = null
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                results = resultData
            }
        }
        val request = LaunchRequest(app, listOf("com.example.one", "com.example.two"), 0, false, ThemeConfig(), null, null, { }, { })
        ComposeAppUtils.launchPipOrOverlay(request)
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(NonPipActivity::class.java.name, launch.component?.className)
        // The receiver is added to the captured intent before the activity is built, so the
        // results reach this test.
        launch.putExtra("results", receiver)
        val controller = Robolectric.buildActivity(NonPipActivity::class.java, launch).setup()

        fun pressNext() {
            val windowManager = controller.get().getSystemService(Context.WINDOW_SERVICE)
            // The panel is the last view added to the window manager, and its second child is the
            // next button.
            val panel = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.last() as ViewGroup
            (panel.getChildAt(1) as Button).performClick()
        }
        assertEquals("com.example.one", nextPage())
        pressNext()
        assertEquals("com.example.two", nextPage())
        pressNext()
        // Back in front after the run and a second after its start, the activity finishes.
        assertTrue(idleUntil { controller.get().shouldFinish })
        // Pausing and resuming brings the activity back to the front, which makes it finish.
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        // The results arrive only after destroy and a looper idle: both packages run and none
        // invalid.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.one", "com.example.two"), results?.getStringArrayList("all_packs"))
        assertEquals(emptyList<String>(), results?.getStringArrayList("invalid_packs"))
    }
}
