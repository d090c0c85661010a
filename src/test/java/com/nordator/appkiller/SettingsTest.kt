/*
 * Checks that Settings choices reach storage and change later behaviour. A theme and colour picked
 * by their row labels land in the main view model's page state and come back on a fresh start.
 * Picking Auto mode stores mode 1 and makes the next Stop open the permission page. start builds a
 * new main activity, and openSettings reaches Settings through the More tab.
 */
package com.nordator.appkiller

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.nordator.appkiller.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import unnamed.ComposeAppUtils
import unnamed.ThemeConfig

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App

    private fun start(): MainActivity {
        val main = startMain().get()
        return main
    }

    private fun openSettings(main: MainActivity) {
        click(main, main.getString(R.string.bar_title_more))
        click(main, main.getString(R.string.bar_title_settings))
    }

    @Test
    fun aChosenThemeAndColourAreStoredAndReadBackAtTheNextStart() {
        val main = start()
        openSettings(main)
        // Dark and Teal come out here as themeIndex 0 and colorIndex 1.
        toggle(main, "Dark")
        toggle(main, "Teal")
        assertTrue(idleUntil { main.mainViewModel.pageState.value.let { it.themeIndex == 0 && it.colorIndex == 1 } })
        toggle(main, main.getString(R.string.settings_dynamic_color))
        assertTrue(idleUntil { !main.mainViewModel.pageState.value.dynamicColor })
        // A second activity reads the stored values back as ThemeConfig(0, 1, false).
        val next = start()
        assertTrue(idleUntil { next.mainViewModel.pageState.value == ThemeConfig(0, 1, false) })
    }

    @Test
    fun autoModeChosenHereMakesTheNextKillAskForAccessibility() {
        install("com.example.one")
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        // PiP is supported and its app op allowed, so accessibility is the permission left for the
        // kill to ask for.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode("android:picture_in_picture", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = start()
        openSettings(main)
        toggle(main, "Auto")
        val repository = main.mainViewModel.repository
        // Choosing Auto stores 1 in both lastModeIndex and modeIndex. The default 2 passed to
        // getSetting keeps an unwritten key from matching.
        assertTrue(idleUntil { runBlocking { repository.getSetting(ComposeAppUtils.lastModeIndex, 2) } == 1 })
        assertEquals(1, runBlocking { repository.getSetting(ComposeAppUtils.modeIndex, 2) })
        click(main, main.getString(R.string.bar_title_home))
        assertTrue(idleUntil { screenText(main).contains("Running apps: 1") })
        click(main, "Running apps: 1")
        assertTrue(idleUntil { screenText(main).contains("com.example.one") })
        click(main, main.getString(R.string.btn_text_stop))
        assertTrue(screenText(main).contains(main.getString(R.string.bar_title_permission)))
        // The page is shown without any settings activity being started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
