/*
 * Two coroutine blocks for the pack manager screen: one starts a kill run, and the other takes
 * that run's results back into the same PackManagerViewModel. Between them isHidden goes true when
 * the run starts and false when its results arrive. The results block updates the invalid list on
 * the calling context, writes the packs on the IO dispatcher, and, when bound, starts a refresh in
 * the given scope without waiting for it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kind 0: launches a kill run of the checked packages with the saved stop and turbo modes and the
 * theme; a missing permission goes to [onMissing], and the screen is hidden once the run starts.
 */
class KillRunTask(
    private val viewModel: PackManagerViewModel,
    private val mode: Int,
    private val theme: ThemeConfig,
    private val onMissing: (RequiredPermission) -> Unit,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // applying covers only the launch call; it goes back to false once launchPipOrOverlay
        // returns, not when the run ends.
        vm.applying.value = true
        ComposeAppUtils.launchPipOrOverlay(
            LaunchRequest(vm.context, ArrayList(vm.selectedItems), mode, vm.turbo, theme, vm.accessibilityCallback, vm.handler, onMissing) {
                // Runs as the launch's callback, so the screen hides only when the run actually
                // starts, not when a permission is missing.
                vm.isHidden.value = true
            }
        )
        vm.applying.value = false
    }
}

/** A kill run's results: kept as history and pending packages; a running-apps list drops what stopped. */
class PackBundleTask(
    private val isBound: Boolean,
    private val viewModel: PackManagerViewModel,
    private val all: List<String>,
    private val invalid: List<String>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clear then addAll swaps in this run's invalid packages, leaving none from an earlier
        // run.
        viewModel.invalidPacks.clear()
        viewModel.invalidPacks.addAll(invalid)
        viewModel.isHidden.value = false
        // The UI state is updated before this IO write, so the screen shows again without waiting
        // for submitPacks.
        withContext(Dispatchers.IO) { viewModel.submitPacks(invalid, all) }
        // The refresh is launched as a child of scope and not awaited, so this block returns
        // before the refresh finishes.
        if (isBound) scope.launch(block = RefreshTask(viewModel, null, 0))
    }
}
