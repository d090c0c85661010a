/*
 * Robolectric tests of the home screen: memory figures, the running-app count, the notification
 * warning and the bar entries. start gets the activity's MemoryUsageViewModel through its
 * ViewModelProvider, so it is the same instance the screen uses. It then waits until a refresh has
 * finished with a non-zero percent.
 */
package com.nordator.appkiller

import android.app.ActivityManager
import android.content.Context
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
import org.robolectric.Shadows.shadowOf
import unnamed.AppSingletonComponent
import unnamed.MemoryUsageViewModel
import androidx.lifecycle.ViewModelProvider

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()

    private fun start(): Pair<MainActivity, MemoryUsageViewModel> {
        val activity = startMain().get()
        val memory = ViewModelProvider(activity)[MemoryUsageViewModel::class.java]
        assertTrue(idleUntil { !memory.isRefreshing.value && memory.memoryInfoState.value.percent > 0 })
        return activity to memory
    }

    @Test
    fun homeShowsMemoryAndCountsOnlyLaunchableAppsThatAreNotExcluded() {
        // 8 GiB total and 3 GiB free give 5 GiB used, and 5/8 = 62.5%, which the screen shows as
        // 62%.
        val info = ActivityManager.MemoryInfo().apply {
            totalMem = 8L * 1024 * 1024 * 1024
            availMem = 3L * 1024 * 1024 * 1024
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(info)
        install("com.example.one")
        install("com.example.two")
        // Of five installs only one and two count: one has no launcher entry, one is whitelisted,
        // and the fifth package is excluded as well.
        install("com.example.nolauncher", launchable = false)
        install("com.example.white")
        install("com.android.vending")
        runBlocking { repository.addToWhitelist(arrayListOf("com.example.white")) }

        val (activity, memory) = start()
        // memoryState holds the counted package names, and sorting makes the check independent of
        // their order.
        assertEquals(listOf("com.example.one", "com.example.two"), memory.memoryState.value.sortedBy { it as String })
        val screen = screenText(activity)
        assertTrue(screen.contains("62%"))
        assertTrue(screen.contains("Used RAM: 5 GB / 8 GB"))
        assertTrue(screen.contains("Free RAM: 3 GB"))
        assertTrue(screen.contains("Running apps: 2"))
        assertFalse(screen.contains(activity.getString(R.string.notification_home_warning)))
    }

    @Test
    fun theWarningAsksForNotificationsAndGoesOnceTheyAreAllowed() {
        val permission = "android.permission.POST_NOTIFICATIONS"
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val activity = startMain().get()
        val warning = activity.getString(R.string.notification_home_warning)
        click(activity, warning)
        // The click must lead to exactly one permission request, for POST_NOTIFICATIONS.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(permission)
        // The permission is granted in the shadow first, and 0 is PERMISSION_GRANTED, so the
        // result and a fresh check agree and the warning goes away.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(0))
        assertTrue(idleUntil { !screenText(activity).contains(warning) })
    }

    @Test
    fun theBarAndHomeEntriesAndAnEmptyRunningListDoesNotOpen() {
        val activity = startMain().get()
        // With nothing installed the count is 0.
        assertTrue(idleUntil { screenText(activity).contains("Running apps: 0") })
        val screen = screenText(activity)
        listOf(R.string.bar_title_home, R.string.bar_title_history, R.string.bar_title_more, R.string.home_screen_app_manager,
            R.string.home_screen_whitelist).forEach { assertTrue(screen.contains(activity.getString(it))) }
        // Settings is expected to be missing from the bar.
        assertFalse(screen.contains(activity.getString(R.string.bar_title_settings)))
        click(activity, "Running apps: 0")
        // Clicking a zero count opens no list, so the stop button never appears.
        assertFalse(screenText(activity).contains(activity.getString(R.string.btn_text_stop)))
    }
}
