/*
 * Loads an ad through requestFactory under a time limit read from remote config and turns the
 * outcome into a result object. load first records the request in RequestTracker, fills in its
 * origin URL and format, and prepares adLoader before waiting for the load. A timeout and a
 * LoadFailure both get a new scope, are passed to callbackHandler.onFailure and return a
 * FailedLoadResult, while a LoadSuccess becomes a LoadedAdResult holding the ad and this task.
 */
package dramerex

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import unnamed.AdConfig
import unnamed.AdLoader
import unnamed.CallbackHandler
import unnamed.FailedLoadResult
import unnamed.LoadFailureReport

class LoadAdWithTimeout(
  originUrl: String,
  format: Int,
  val scopeProvider: ScopeProvider,
  val adConfig: AdConfig,
  val requestFactory: RequestFactory,
  val adRequest: AdRequest,
  adLoader: AdLoader,
  val remoteConfig: RemoteConfig,
  val callbackHandler: CallbackHandler,
) : AdLoadTask(originUrl, format, adRequest, adLoader) {

  suspend fun load(): Any {
    RequestTracker.current().request = request
    request.metadata.originUrl = originUrl
    request.metadata.format = format
    adLoader.prepare()
    val outcome =
      try {
        // The flag is parsed as a Duration, with 5 minutes passed as the fallback value.
        val timeout =
          remoteConfig.getFlag(
            "gads:load_timeout:milliseconds",
            5.minutes,
            FlagParsers.DURATION,
          ) as Duration
        withTimeout(timeout) { requestFactory.load(adConfig, adRequest) }
      } catch (timeoutError: TimeoutCancellationException) {
        // A timed-out load is reported to the callback handler like any other failure.
        val scope = scopeProvider.newScope()
        val error = LoadError(timeoutError, 1)
        callbackHandler.onFailure(error, scope)
        // Returning here leaves load early, so a timed-out load never reaches the outcome mapping
        // below.
        return FailedLoadResult(LoadFailureReport(error, scope))
      }

    return when (outcome) {
      is LoadSuccess -> LoadedAdResult(outcome.ad, this)
      is LoadFailure -> {
        val scope = scopeProvider.newScope()
        callbackHandler.onFailure(outcome, scope)
        FailedLoadResult(LoadFailureReport(outcome, scope))
      }
    }
  }
}
