/*
 * Robolectric tests of the running-apps, whitelist and app-details screens, driven through
 * MainActivity's visible text. Each test starts with three installed packages, picture-in-picture
 * allowed and mode 0 stored, and waits for the home count before acting. Helpers open a screen by
 * clicking one text and waiting for another, and go back through the back dispatcher. Started
 * activities are checked by draining the shadow application's queue of started intents.
 */
package com.nordator.appkiller

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import org.robolectric.shadows.ShadowToast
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
        // These three installs make the home count read 3.
        listOf("com.example.one", "com.example.two", "com.example.three").forEach { install(it) }
        // The system feature and the allowed app op together let the stop button launch
        // PipActivity, as the first test expects.
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode("android:picture_in_picture", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()
        // Written before startMain, so the activity starts with this mode already stored.
        runBlocking { repository.setValue(ComposeAppUtils.modeIndex, 0) }
        main = startMain().get()
        assertTrue(idleUntil { screenText(main).contains("Running apps: 3") })
    }

    private fun open(entry: String, shown: String) {
        click(main, entry)
        // idleUntil returns false if the text never appears, so the test fails here rather than at
        // a later step.
        assertTrue(idleUntil { screenText(main).contains(shown) })
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        // Idling the main looper lets the navigation finish before the next screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theCheckedRunningAppsAreKilledAndAnEmptySelectionStartsNothing() {
        open("Running apps: 3", "com.example.three")
        // All rows start checked: unchecking two leaves one and three in all_packs, in list order.
        toggle(main, "com.example.two")
        click(main, main.getString(R.string.btn_text_stop))
        // nextStartedActivity removes the intent it returns, so the later null check sees only
        // starts made after this one.
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(PipActivity::class.java.name, launch.component?.className)
        assertEquals(listOf("com.example.one", "com.example.three"), launch.getStringArrayListExtra("all_packs"))

        toggle(main, "com.example.one")
        toggle(main, "com.example.three")
        // With nothing checked, stop is not clickable and no further activity has been started.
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
        // Confirming the pick returns to the whitelist, which must now list two.
        assertTrue(idleUntil { screenText(main).contains(whitelist) && screenText(main).contains("com.example.two") })
        back()
        // A whitelisted app is left out of the running count: 3 installed minus 1 whitelisted
        // gives 2.
        assertTrue(idleUntil { screenText(main).contains("Running apps: 2") })
        open("Running apps: 2", "com.example.three")
        assertFalse(screenText(main).contains("com.example.two"))
        back()

        open(whitelist, "com.example.two")
        toggle(main, "com.example.two")
        // Cancel clears the check, so remove is disabled and two stays listed.
        click(main, main.getString(R.string.btn_text_cancel))
        assertFalse(clickable(main, main.getString(R.string.btn_text_remove)))
        assertTrue(screenText(main).contains("com.example.two"))
        toggle(main, "com.example.two")
        click(main, main.getString(R.string.btn_text_remove))
        // After removal the list reloads without two, and the home count goes back to 3.
        assertTrue(idleUntil { !screenText(main).contains("com.example.two") })
        back()
        assertTrue(idleUntil { screenText(main).contains("Running apps: 3") })
    }

    private fun details(): String {
        // A temp file of 2,500,000 bytes becomes the package's publicSourceDir, and the details
        // screen must show a size starting with 2.50.
        val apk = java.io.File.createTempFile("app", ".apk").apply { writeBytes(ByteArray(2_500_000)) }
        install("com.example.app") {
            versionName = "1.2"
            firstInstallTime = 1699963200000
            lastUpdateTime = 1702641600000
            // Two requested permissions give the permission count of 2 checked on the details
            // screen.
            requestedPermissions = arrayOf("android.permission.INTERNET", "android.permission.CAMERA")
            applicationInfo!!.publicSourceDir = apk.path
        }
        open(main.getString(R.string.home_screen_app_manager), "com.example.app")
        // Seeing "Version: 1.2" shows that the row opened the details screen with the versionName
        // set above.
        open("com.example.app", "Version: 1.2")
        return "com.example.app"
    }

    @Test
    fun anAppsRowOpensItsDetails() {
        details()
        val screen = screenText(main)
        assertTrue(screen.contains("${main.getString(R.string.details_size)}: 2.50"))
        assertTrue(screen.contains("${main.getString(R.string.details_installed)}: November 14, 2023"))
        assertTrue(screen.contains("${main.getString(R.string.details_updated)}: December 15, 2023"))
        assertTrue(screen.contains("${main.getString(R.string.details_permissions)}: 2"))
        back()
        assertTrue(screenText(main).contains(main.getString(R.string.home_screen_app_manager)))
    }

    private fun started(button: Int): Intent {
        click(main, main.getString(button))
        var intent: Intent? = null
        // Each poll removes the intent it sees, so every call returns the next start.
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    @Test
    fun eachDetailsActionStartsItsIntentAndARefusedUninstallSaysSo() {
        val pkg = details()
        // No activity handles the market scheme yet, so the store button falls back to a web
        // intent for the same id.
        val web = started(R.string.btn_text_store)
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", web.dataString)
        val store = ComponentName("com.android.vending", "com.android.vending.Details")
        // Registering a VIEW activity for the market scheme makes the store button use that scheme
        // and target this component.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        val market = started(R.string.btn_text_store)
        assertEquals("market://details?id=$pkg", market.dataString)
        assertEquals(store, market.component)
        assertEquals(ComponentName(pkg, "$pkg.Main"), started(R.string.btn_text_launch).component)
        val settings = started(R.string.btn_text_app_settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:$pkg", settings.dataString)

        click(main, main.getString(R.string.btn_text_uninstall))
        // Uninstall goes through startActivityForResult with ACTION_DELETE, so its intent is read
        // from the activity's shadow, not the application's.
        val uninstall = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:$pkg", uninstall.dataString)
        // Returning RESULT_CANCELED is what makes the screen show the refusal toast.
        shadowOf(main).receiveResult(uninstall, Activity.RESULT_CANCELED, null)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "This app can't be uninstalled" })
    }
}
