package unnamed

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the stored startup preferences and queues the initial effects, adding a stop
 * effect for a pending stop deep link. It then publishes the page and busy state to the
 * view model.
 */
class StartupStateUpdater(
    private val viewModel: PageCacheViewModel,
    private val deepLinkHandler: SavedStateHandle
) {
    suspend fun run() {
        val host = viewModel.repository
        val effects = viewModel.pendingItems
        val prefs = host.readPreferences()
        val isAppStartedValue = prefs.get(ComposeAppUtils.isAppStarted) ?: false
        // Clearing first means a repeated run never keeps effects queued by an earlier one, and
        // the started or first-launch effect is always queued first.
        effects.clear()
        effects.add(
            if (isAppStartedValue) {
                StartedEffect
            } else {
                FirstLaunchEffect
            }
        )
        if (isAppStartedValue) {
            // the deep link is consumed once it has been read
            val deepLink = deepLinkHandler.remove<String>("arg_deepLink")
            // The stop effect needs this exact URI and is only reached when the app is already
            // started.
            if (deepLink == "myapp://action/stop") {
                effects.add(StopActionEffect)
            }
        }
        // Unset preferences default to the system's theme (2), colour 0, and dynamic colour only on
        // API 31 or newer.
        val themeIndex = prefs.get(ComposeAppUtils.themeIndex) ?: 2
        val colorIndex = prefs.get(ComposeAppUtils.colorIndex) ?: 0
        val dynamicColor = prefs.get(ComposeAppUtils.isDynamicColor) ?: (Build.VERSION.SDK_INT >= 31)
        viewModel.pageState.value = ThemeConfig(themeIndex, colorIndex, dynamicColor)
        val isTwoflowOnboardingValue = prefs.get(ComposeAppUtils.isPremium) ?: false
        val isRecentlyBooted = BootChecker.shared.isRecentlyBooted(host)
        // Busy when either onboarding is set or the device booted recently.
        val isProfileErrorDialogShowingValue =
            isTwoflowOnboardingValue || isRecentlyBooted
        viewModel.busy.value = isProfileErrorDialogShowingValue
        viewModel.active.value = false
        val layout = isTwoflowOnboardingValue
        // onResult runs on the IO dispatcher after the state is published, and run returns without
        // waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onResult(layout, isRecentlyBooted)
        }
    }
}
