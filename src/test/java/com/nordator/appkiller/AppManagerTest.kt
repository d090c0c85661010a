package com.nordator.appkiller

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.nordator.appkiller.ui.activities.main.MainActivity
import com.nordator.appkiller.ui.activities.pip.PipActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity

    @Before
    fun start() {
        listOf("com.example.one", "com.example.two", "com.example.three").forEach { install(it) }
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode("android:picture_in_picture", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()
        runBlocking { repository.setValue(ComposeAppUtils.modeIndex, 0) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { screenText(main).contains("Running apps: 3") })
    }

    private fun open(entry: String, shown: String) {
        click(main, entry)
        assertTrue(idleUntil { screenText(main).contains(shown) })
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theCheckedAppsAreKilledAndAnEmptySelectionStartsNothing() {
        open(main.getString(R.string.home_screen_app_manager), "com.example.three")
        toggle(main, "com.example.two")
        click(main, main.getString(R.string.btn_text_stop))
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(PipActivity::class.java.name, launch.component?.className)
        assertEquals(listOf("com.example.one", "com.example.three"), launch.getStringArrayListExtra("all_packs"))

        toggle(main, "com.example.one")
        toggle(main, "com.example.three")
        assertFalse(clickable(main, main.getString(R.string.btn_text_stop)))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWhitelistedAppLeavesBothListsAndComesBackWhenRemoved() {
        val whitelist = main.getString(R.string.home_screen_whitelist)
        val add = main.getString(R.string.bar_title_add_to_whitelist)
        open(whitelist, add)
        open(add, "com.example.two")
        toggle(main, "com.example.two")
        click(main, add)
        assertTrue(idleUntil { screenText(main).contains(whitelist) && screenText(main).contains("com.example.two") })
        back()
        assertTrue(idleUntil { screenText(main).contains("Running apps: 2") })
        open(main.getString(R.string.home_screen_app_manager), "com.example.three")
        assertFalse(screenText(main).contains("com.example.two"))
        back()

        open(whitelist, "com.example.two")
        toggle(main, "com.example.two")
        click(main, main.getString(R.string.btn_text_cancel))
        assertFalse(clickable(main, main.getString(R.string.btn_text_remove)))
        assertTrue(screenText(main).contains("com.example.two"))
        toggle(main, "com.example.two")
        click(main, main.getString(R.string.btn_text_remove))
        assertTrue(idleUntil { !screenText(main).contains("com.example.two") })
        back()
        open(main.getString(R.string.home_screen_app_manager), "com.example.two")
    }
}
