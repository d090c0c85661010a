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
import org.robolectric.Robolectric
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val memory = ViewModelProvider(activity)[MemoryUsageViewModel::class.java]
        assertTrue(idleUntil { !memory.isRefreshing.value && memory.memoryInfoState.value.percent > 0 })
        return activity to memory
    }

    @Test
    fun homeShowsMemoryAndCountsOnlyLaunchableAppsThatAreNotExcluded() {
        val info = ActivityManager.MemoryInfo().apply {
            totalMem = 8L * 1024 * 1024 * 1024
            availMem = 3L * 1024 * 1024 * 1024
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(info)
        install("com.example.one")
        install("com.example.two")
        install("com.example.nolauncher", launchable = false)
        install("com.example.white")
        install("com.android.vending")
        runBlocking { repository.addItems(arrayListOf("com.example.white")) }

        val (activity, memory) = start()
        assertEquals(listOf("com.example.one", "com.example.two"), memory.memoryState.value.sortedBy { it as String })
        val screen = screenText(activity)
        assertTrue(screen.contains("62%"))
        assertTrue(screen.contains("Used RAM: 5 GB / 8 GB"))
        assertTrue(screen.contains("Free RAM: 3 GB"))
        assertTrue(screen.contains("Running apps: 2"))
        assertFalse(screen.contains(activity.getString(R.string.notification_home_warning)))
    }

    @Test
    fun warningShowsWhileNotificationPermissionIsDenied() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.mainViewModel.ready }
        assertTrue(screenText(activity).contains(activity.getString(R.string.notification_home_warning)))
    }
}
