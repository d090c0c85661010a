/*
 * Exercises turbo mode from Settings without premium. The toggle opens the upgrade page and stores
 * nothing, and Buy fails while billing is unavailable. A rewarded ad starts a three-hour trial,
 * triggered by calling earnReward on the slot of the AdHolder view model scoped to the main
 * activity. openSettings reaches Settings through More before each test, and calling start again
 * acts as the next launch. The outcome is read back from the preferences repository and from the
 * main view model's busy flag.
 */
package com.nordator.appkiller

import androidx.lifecycle.ViewModelProvider
import com.nordator.appkiller.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdHolder
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val repository = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppSingletonComponent)
        .preferencesRepositoryProvider.get()
    private lateinit var main: MainActivity

    private fun start() {
        main = startMain().get()
        click(main, main.getString(R.string.bar_title_more))
        click(main, main.getString(R.string.bar_title_settings))
    }

    /**
     * Reads isTurboMode, or false when it is unset.
     */
    private fun turbo() = runBlocking { repository.getSetting(ComposeAppUtils.isTurboMode, false) }

    @Before
    fun openSettings() = start()

    @Test
    fun withoutPremiumTurboOpensTheUpgradePageWhereBuyIsRefusedWithoutPlay() {
        toggle(main, main.getString(R.string.settings_turbo_mode))
        assertTrue(screenText(main).contains(main.getString(R.string.no_upgrade_title)))
        assertFalse(turbo())
        // Under Robolectric billing never becomes ready, so Buy shows the not-ready message and
        // stays clickable. Neither isPremium nor busy is set.
        click(main, main.getString(R.string.btn_text_buy))
        assertTrue(idleUntil { screenText(main).contains("Billing isn't ready yet. Please try again later.") })
        assertTrue(clickable(main, main.getString(R.string.btn_text_buy)))
        assertFalse(runBlocking { repository.getSetting(ComposeAppUtils.isPremium, false) })
        assertFalse(main.mainViewModel.busy.value)
    }

    @Test
    fun noAdStartsNoTrialButARewardDoesForThreeHours() {
        toggle(main, main.getString(R.string.settings_turbo_mode))
        click(main, main.getString(R.string.bar_title_try_premium))
        click(main, main.getString(R.string.btn_text_watch_ad))
        // With no ad loaded, Watch ad shows the unavailable message and sets neither busy nor the
        // trial flag.
        assertTrue(screenText(main).contains(main.getString(R.string.try_premium_ads_msg_unavailable)))
        assertFalse(main.mainViewModel.busy.value)
        assertFalse(runBlocking { repository.getSetting(ComposeAppUtils.isTPremium, false) })

        // The reward grants the trial: isTPremium is stored and busy turns true.
        ViewModelProvider(main)[AdHolder::class.java].slot!!.earnReward()
        assertTrue(idleUntil { runBlocking { repository.getSetting(ComposeAppUtils.isTPremium, false) } })
        assertTrue(main.mainViewModel.busy.value)
        // Two backs return from the trial and upgrade pages to Settings, where the turbo toggle
        // now sticks.
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { screenText(main).contains(main.getString(R.string.settings_turbo_mode)) }
        toggle(main, main.getString(R.string.settings_turbo_mode))
        assertTrue(idleUntil { turbo() })

        // Stamped over three hours ago, the trial is over at the next start.
        runBlocking { repository.setValue(ComposeAppUtils.tPremiumTimeStamp, System.currentTimeMillis() - 3 * 3600000L - 1) }
        // Restarting checks the stamp: 3 * 3600000 ms is three hours, and one more millisecond
        // puts it past, so busy and isTPremium come back false.
        start()
        assertFalse(main.mainViewModel.busy.value)
        assertFalse(runBlocking { repository.getSetting(ComposeAppUtils.isTPremium, false) })
    }
}
