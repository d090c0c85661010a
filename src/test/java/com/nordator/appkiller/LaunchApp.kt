/*
 * Boots the app's launcher activity under Robolectric as a first launch, waits until the main view
 * model is ready, then prints the activity's class name and every text its Compose screen shows,
 * one per line.
 */
package com.nordator.appkiller

import com.nordator.appkiller.ui.activities.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start here: its launcher activity under Robolectric, printing what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @get:Rule
    val compose = ComposeDispatcherRule(firstLaunch = true)

    @Test
    fun launch() {
        val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.nordator.appkiller")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Printing before this point would capture the screen before the view model's start-up
        // work has landed.
        idleUntil { activity.mainViewModel.ready }
        println("== ${activity.componentName.className}")
        screenText(activity).forEach(::println)
    }
}
