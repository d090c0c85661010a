/*
 * Checks the main activity's start-up: the theme stored in the preferences repository reaches the
 * view model's page state, and the splash screen lets go. A first start walks through the start-up
 * pages, including the notification permission request, while a later start opens Home directly.
 * The repository comes from the app's generated singleton component, so anything written before
 * startMain is in place when the activity reads it. Every test runs as a first launch through the
 * rule, so the third test marks the app as started itself.
 */
package com.nordator.appkiller

import android.view.View
import com.nordator.appkiller.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils
import org.robolectric.Shadows.shadowOf
import unnamed.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = ComposeDispatcherRule(firstLaunch = true)

    private val repository = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppSingletonComponent)
        .preferencesRepositoryProvider.get()

    @Test
    fun startReadsTheThemeAndReleasesTheSplash() {
        // These values are written before the activity starts, because the view model reads them
        // at start: theme 0, colour 3 and dynamic colour off, expected back as ThemeConfig(0, 3,
        // false).
        runBlocking {
            repository.setValue(ComposeAppUtils.themeIndex, 0)
            repository.setValue(ComposeAppUtils.colorIndex, 3)
            repository.setValue(ComposeAppUtils.isDynamicColor, false)
        }
        val activity = startMain().get()
        val viewModel = activity.mainViewModel
        assertEquals(ThemeConfig(0, 3, false), viewModel.pageState.value)
        // Starting marks the app as started, which is what lets a later launch skip the start-up
        // pages.
        assertTrue(runBlocking { repository.getSetting(ComposeAppUtils.isAppStarted, false) })
        // A pre-draw that nothing cancels: the splash screen's condition has let go.
        assertFalse(activity.findViewById<View>(android.R.id.content)!!.viewTreeObserver.dispatchOnPreDraw())
        assertTrue(screenText(activity).contains(activity.getString(R.string.app_name)))
    }

    @Test
    fun aFirstStartShowsThePagesWhoseNotificationPageAsksAndFinishingOpensHome() {
        val permission = "android.permission.POST_NOTIFICATIONS"
        val activity = startMain().get()
        // A first start shows the first start-up page and not the Home bar title.
        assertTrue(idleUntil { screenText(activity).contains(activity.getString(R.string.startup_screen_description_1)) })
        assertFalse(screenText(activity).contains(activity.getString(R.string.bar_title_home)))
        click(activity, activity.getString(R.string.next))
        assertTrue(screenText(activity).contains(activity.getString(R.string.startup_screen_title_2)))
        // Tapping allow requests POST_NOTIFICATIONS. The result is then fed back by hand as denied
        // (-1 is PERMISSION_DENIED), and the third page must still follow.
        click(activity, activity.getString(R.string.startup_screen_btn_allow))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(-1))
        assertTrue(idleUntil { screenText(activity).contains(activity.getString(R.string.startup_screen_title_3)) })
        click(activity, activity.getString(R.string.startup_screen_btn_start))
        assertTrue(idleUntil { screenText(activity).contains(activity.getString(R.string.home_screen_app_manager)) })
    }

    @Test
    fun aLaterStartOpensHomeAtOnceAndUnsetThemeKeepsDefaults() {
        // With the app marked started and no theme keys written, the defaults come back as
        // ThemeConfig(2, 0, true) and Home shows without the start-up pages.
        runBlocking { repository.setValue(ComposeAppUtils.isAppStarted, true) }
        val activity = startMain().get()
        val viewModel = activity.mainViewModel
        assertEquals(ThemeConfig(2, 0, true), viewModel.pageState.value)
        assertTrue(idleUntil { screenText(activity).contains(activity.getString(R.string.home_screen_app_manager)) })
    }
}
