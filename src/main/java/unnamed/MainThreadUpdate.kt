/*
 * Publishes a background scan's result to the UI state object it targets. The constructor's kind
 * picks both the type that state is cast to and how result is applied. The list kinds replace the
 * list's contents and then clear the loading flag, so observers never see loading end on a stale
 * list. Every kind not matched explicitly, including 10, falls into the memory branch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A scan's result published on the main thread: kind 0 the whitelist picker's apps into a
 * [ListOwner], 1 the app manager's into a [ListState], 9 the daily counts into an [IntArrayState],
 * 10 the running apps into a [MemoryUsageViewModel], 22 the whitelist into a [SubscriptionViewModel].
 */
class MainThreadUpdate(private val state: Any, private val result: Any, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = state as ListOwner
                // Clear followed by addAll replaces the whole list in place, so anything holding
                // this same list object sees the new contents.
                viewModel.items.clear()
                viewModel.items.addAll(result as List<AppEntry>)
                viewModel.loading.value = false
            }
            1 -> {
                val viewModel = state as ListState
                viewModel.items.clear()
                viewModel.items.addAll(result as List<AppEntry>)
                viewModel.loading.value = false
            }
            9 -> (state as IntArrayState).state.value = result as IntArray
            22 -> {
                val viewModel = state as SubscriptionViewModel
                viewModel.items.clear()
                viewModel.items.addAll(result as List<AppEntry>)
                // Drops checked package names that are no longer in the new list. For example,
                // checked {a, c} with a new list of a and b leaves {a}.
                viewModel.checked.retainAll(result.map { (it as AppEntry).packageName })
                viewModel.loading.value = false
            }
            else -> {
                // Every kind other than 0, 1, 9 and 22 lands here, so a wrong state type fails
                // with a ClassCastException.
                val viewModel = state as MemoryUsageViewModel
                // Refreshing is cleared only after the new states are published.
                viewModel.memoryState.value = result as List<*>
                viewModel.isRefreshing.value = false
            }
        }
    }
}
