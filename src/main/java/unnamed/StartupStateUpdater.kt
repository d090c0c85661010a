package unnamed

import android.os.Build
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
    private val deepLinkHandler: EqualityChecker
) {
    suspend fun run() {
        val host = viewModel.repository
        val effects = viewModel.pending
        val prefs: PreferencesState = host.readPreferences()
        val isAppStartedValue = prefs.get(PreferenceKeys.isAppStarted) ?: false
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
            val slots = deepLinkHandler.impl
            val providers = slots.secondary as LinkedHashMap<String, Any?>
            val regular = slots.primary as LinkedHashMap<String, Any?>
            val flows = slots.extra as LinkedHashMap<String, Any?>
            // A stream value wins over the plain map entry. A value of the wrong type is dropped
            // from all three maps and treated as no deep link.
            val deepLink = try {
                val stream = flows["arg_deepLink"] as MutableValueStream?
                if (stream != null) {
                    (stream as ValueStream).value ?: regular["arg_deepLink"]
                } else {
                    regular["arg_deepLink"]
                }
            } catch (e: ClassCastException) {
                regular.remove("arg_deepLink")
                providers.remove("arg_deepLink")
                flows.remove("arg_deepLink")
                null
            }
            if (deepLink != null) {
                // the deep link is consumed once it has been read
                regular.remove("arg_deepLink")
                providers.remove("arg_deepLink")
                flows.remove("arg_deepLink")
                // If the key was also in liveValues, this throws and returns before the page and
                // busy state are published.
                if (deepLinkHandler.liveValues.remove("arg_deepLink") != null) {
                    ExceptionHelper.throwUnexpected()
                    return
                }
            }
            // The stop effect needs this exact URI and is only reached when the app is already
            // started.
            if (deepLink == "myapp://action/stop") {
                effects.add(StopActionEffect)
            }
        }
        // the current page state is read before it is replaced
        viewModel.currentPageState()
        // Unset preferences default to target page 2, last seen page 0, and resume requested only
        // on API 31 or newer.
        val targetPage = prefs.get(PreferenceKeys.targetPage) ?: 2
        val lastSeenPage = prefs.get(PreferenceKeys.lastSeenPage) ?: 0
        val resumeRequested = prefs.get(PreferenceKeys.resumeRequested) ?: (Build.VERSION.SDK_INT >= 31)
        viewModel.pageState.value = PagerState(targetPage, lastSeenPage, resumeRequested)
        val isTwoflowOnboardingValue = prefs.get(PreferenceKeys.isTwoflowOnboarding) ?: false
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
