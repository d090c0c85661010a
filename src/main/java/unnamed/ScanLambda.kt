/*
 * Builds a PackScan, runs it, sends its results with code 0, then invokes the callback, in that
 * order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the PiP window's kill run, sends its results, then calls back. */
class ScanLambda(
    private val viewModel: PipViewModel,
    private val packs: List<String>,
    private val turbo: Boolean,
    private val auto: Boolean,
    private val callback: () -> Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scan = PackScan(viewModel.context, packs, turbo, auto)
        // Publishing the scan before run lets a NEXT broadcast's RefreshTask call next on it
        // mid-run.
        viewModel.scan.value = scan
        scan.run()
        // With no resultReceiver the results are dropped, but the callback still runs.
        viewModel.resultReceiver?.send(0, scan.results())
        callback()
    }
}
