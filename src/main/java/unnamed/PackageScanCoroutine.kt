package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one of several background tasks, selected by [taskId], on [taskInput].
 */
class PackageScanCoroutine(
    private val taskInput: Any?,
    private val taskId: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch casts taskInput, so a mismatched input type throws ClassCastException.
        when (taskId.toInt()) {
            5 -> scanMemory(taskInput as MemoryUsageViewModel)
        }
    }

    private suspend fun scanMemory(state: MemoryUsageViewModel) {
        val pm = state.context.getPackageManager()
        val names = AppScanner.collectUsedPackages(pm, state.context, state.repository)
        withContext(Dispatchers.Main, MainThreadUpdate(state, names as List<*>, null, 10))
    }
}
