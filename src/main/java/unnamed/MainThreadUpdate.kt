package unnamed

import kotlinx.coroutines.CoroutineScope

/** A scan's result published on the main thread; kind 10: the running apps into a [MemoryUsageViewModel]. */
class MainThreadUpdate(private val state: Any, private val result: Any, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = state as MemoryUsageViewModel
        // Refreshing is cleared only after the new states are published.
        viewModel.memoryState.value = result as List<*>
        viewModel.isRefreshing.value = false
    }
}
