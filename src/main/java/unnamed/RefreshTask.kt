/*
 * A coroutine body whose kind selects the owner's type: kind 0 prunes a PackManagerViewModel, and
 * any other kind advances a PipViewModel's scan.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0: a running-apps list keeps only the apps that still run. Kind 4: the PiP window's NEXT:
 * the page on screen is handled.
 */
class RefreshTask(private val owner: Any, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = owner as PackManagerViewModel
                // The package scan runs on the IO dispatcher; the list edits after it run back on
                // the caller's dispatcher.
                val running = withContext(Dispatchers.IO) {
                    AppScanner.collectUsedPackages(vm.context.packageManager, vm.context, vm.settings)
                }
                vm.apps.removeAll { (it as AppEntry).packageName !in running }
                vm.selectedItems.retainAll(running)
            }
            else -> (owner as PipViewModel).scan.value?.next(true)
        }
    }
}
