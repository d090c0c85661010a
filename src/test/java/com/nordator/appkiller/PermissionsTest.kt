/*
 * Follows a kill that needs permissions the app lacks. With one launchable package installed, PiP
 * supported but its app op ignored, and mode 0 stored, tapping Stop opens the permission page. On
 * that page, accessibility opens the system settings and PiP only shows a toast. On resume the
 * page reads the PiP app op again, so a granted permission makes its row unclickable, and Continue
 * returns to the running-apps list.
 */
package com.nordator.appkiller

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * This sets this app's picture-in-picture app op for its own uid. The page's PiP row follows
     * this value, as the resume step below shows.
     */
    private fun pip(mode: Int) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode("android:picture_in_picture", Process.myUid(), app.packageName, mode)

    @Test
    fun aMissingPermissionOpensItsPageWhichFollowsTheGrantOnResumeAndContinuesBack() {
        install("com.example.one")
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        pip(AppOpsManager.MODE_IGNORED)
        val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()
        // Mode index 0 is stored before the activity starts, so the view model reads it at
        // start-up.
        runBlocking { repository.setValue(ComposeAppUtils.modeIndex, 0) }
        val controller = startMain()
        val main = controller.get()
        // Home counts the single installed launchable package as one running app.
        assertTrue(idleUntil { screenText(main).contains("Running apps: 1") })
        click(main, "Running apps: 1")
        assertTrue(idleUntil { screenText(main).contains("com.example.one") })
        click(main, main.getString(R.string.btn_text_stop))
        assertTrue(idleUntil { screenText(main).contains(main.getString(R.string.bar_title_permission)) })

        val accessibility = main.getString(R.string.permission_accessibility)
        click(main, accessibility)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // No PiP settings page here: only the toast.
        click(main, main.getString(R.string.permission_pip))
        assertEquals("Please allow Picture-in-pictures permission for this app", ShadowToast.getTextOfLatestToast())

        pip(AppOpsManager.MODE_ALLOWED)
        assertTrue(clickable(main, main.getString(R.string.permission_pip)))
        // Pausing and resuming is what makes the page read the grant again; before it, the PiP row
        // is still clickable.
        controller.pause().resume()
        assertTrue(idleUntil { !clickable(main, main.getString(R.string.permission_pip)) })
        // Accessibility stays clickable, since nothing granted it.
        assertTrue(clickable(main, accessibility))
        click(main, main.getString(R.string.btn_text_continue))
        assertTrue(idleUntil { screenText(main).contains(main.getString(R.string.btn_text_stop)) })
        assertFalse(screenText(main).contains(main.getString(R.string.bar_title_permission)))
    }
}
