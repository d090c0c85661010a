/*
 * Runs one of six suspend routines, chosen by a byte code, on a state object cast to the type that
 * routine expects. Each routine gathers data from the package manager or a repository and builds
 * display entries. Several routines pause briefly before starting. Each one ends by running a
 * MainThreadUpdate or UsageResultUpdate on Dispatchers.Main, passing the state, the data and an
 * integer code.
 */
package unnamed

import java.time.LocalDate
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs one of several background tasks, selected by [taskId], on [taskInput].
 */
class PackageScanCoroutine(
    private val taskInput: Any?,
    private val taskId: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Values with no branch, such as 2, 6 or 7, finish without doing any work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch casts taskInput, so a mismatched input type throws ClassCastException.
        when (taskId.toInt()) {
            0 -> scanViewModel(taskInput as ListOwner)
            1 -> scanListState(taskInput as ListState)
            3 -> scanUsage(taskInput as UsageState)
            4 -> scanIntArray(taskInput as IntArrayState)
            5 -> scanMemory(taskInput as MemoryUsageViewModel)
            8 -> scanSubscription(taskInput as SubscriptionViewModel)
        }
    }

    private suspend fun scanViewModel(state: ListOwner) {
        val context = state.context
        // A suspending delay that does not block the thread, so the scan starts 200 ms after
        // invocation.
        delay(200.milliseconds)

        val pm = context.getPackageManager()
        val list = AppScanner.collectTrustedPackages(pm, context, state.settings)
        val result = mutableListOf<AppEntry>()
        for (pkg in list) {
            val icon = PackageUtils.getApplicationIcon(context.getPackageManager(), pkg)
            val label = PackageUtils.INSTANCE.getAppLabel(context.getPackageManager(), pkg)
            result.add(AppEntry(pkg, label, icon, false))
        }
        // Sorting in place is skipped for zero or one entries, since the order cannot change.
        if (result.size > 1) result.sortWith(EntryComparator(5))
        withContext(Dispatchers.Main, MainThreadUpdate(state, result, null, 0))
    }

    private suspend fun scanListState(state: ListState) {
        val context = state.context
        delay(300.milliseconds)

        val pm = context.getPackageManager()
        val list = AppScanner.listEnabledPackages(pm, PackageUtils.systemPackages, true)
        val result = mutableListOf<AppEntry>()
        for (pkg in list) {
            val label = PackageUtils.INSTANCE.getAppLabel(context.getPackageManager(), pkg)
            val icon = PackageUtils.getApplicationIcon(context.getPackageManager(), pkg)
            result.add(AppEntry(pkg, label, icon, false))
        }
        // Unlike the other routines, this one always sorts, and sortedWith returns a new list
        // rather than reordering result.
        val sorted = result.sortedWith(EntryComparator(9))
        withContext(Dispatchers.Main, MainThreadUpdate(state, sorted, null, 1))
    }

    private suspend fun scanMemory(state: MemoryUsageViewModel) {
        val pm = state.context.getPackageManager()
        // There is no delay here; the package names go to the main-thread update as they are,
        // without labels or icons.
        val names = AppScanner.collectUsedPackages(pm, state.context, state.repository)
        withContext(Dispatchers.Main, MainThreadUpdate(state, names, null, 10))
    }

    private suspend fun scanUsage(state: UsageState) {
        val context = state.context
        val repository = state.repository
        delay(300.milliseconds)

        // 0 = today, 1 = yesterday, anything else = all days
        val date = LocalDate.now()
        val packages = when (state.dayFilter) {
            0 -> repository.getGroupValues(date.toString())
            1 -> repository.getGroupValues(date.minusDays(1L).toString())
            else -> repository.getGroupValues(null)
        } as List<String>

        val result = mutableListOf<UsageEntry>()
        // An IntRef is a mutable box, so the update object receives a holder whose element is the
        // summed count rather than a copied int.
        val total = Ref.IntRef()
        // Counting each distinct name across the full list turns [a, b, a] into entries a=2 and
        // b=1, with total.element ending at 3.
        for (pkg in packages.distinct()) {
            val frequency = Collections.frequency(packages, pkg)
            total.element += frequency
            val icon = PackageUtils.getApplicationIcon(context.getPackageManager(), pkg)
            result.add(UsageEntry(icon, PackageUtils.INSTANCE.getAppLabel(context.getPackageManager(), pkg), frequency))
        }
        withContext(Dispatchers.Main, UsageResultUpdate(state, result, total, null, 1))
    }

    private suspend fun scanIntArray(state: IntArrayState) {
        val counts = state.repository.getItemCounts()
        // reversedArray returns a new array, so [4, 7, 9] is handed on as [9, 7, 4] and the
        // repository's array is left untouched.
        val reversed = counts.reversedArray()
        withContext(Dispatchers.Main, MainThreadUpdate(state, reversed, null, 9))
    }

    private suspend fun scanSubscription(state: SubscriptionViewModel) {
        delay(200.milliseconds)

        val packages = state.repository.getWhitelist()
        val result = mutableListOf<AppEntry>()
        for (pkg in packages) {
            val context = state.context
            // Whitelisted packages that are no longer installed are left out.
            if (PackageUtils.isInstalled(context.getPackageManager(), pkg)) {
                val label = PackageUtils.INSTANCE.getAppLabel(context.getPackageManager(), pkg)
                result.add(AppEntry(pkg, label, PackageUtils.getApplicationIcon(context.getPackageManager(), pkg), false))
            }
        }
        // The same rule as in scanViewModel applies: lists of zero or one entries are not sorted.
        if (result.size > 1) result.sortWith(EntryComparator(18))
        withContext(Dispatchers.Main, MainThreadUpdate(state, result, null, 22))
    }
}
