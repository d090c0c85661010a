/*
 * Shared parts of the app-list screens: the view-model contract, toggling of checked packages,
 * sorting by label, and the two main-thread steps that publish a loaded list. ShowAppList and
 * ShowAppPicker run after a load. Each casts the given view model to the type it fills, swaps in
 * the new items, and only then clears the loading flag.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** A list of apps to load: [packs] second the packages listed checked, first those listed unchecked. */
interface AppListViewModel {
    val context: android.content.Context
    val settings: SettingsRepository
    val packs: Pair<List<String>, List<String>>
}

/** A Compose snapshot list, so views follow its changes. */
typealias MutableItemList = SnapshotStateList<Any>

/** The apps checked in a list of [AppEntry] items, by index. */
internal fun MutableItemList.check(items: MutableItemList, index: Int, checked: Boolean) {
    // Only AppEntry items work here; any other item throws ClassCastException. Checking adds the
    // package unless it is already present, so it appears at most once. Unchecking removes it, and
    // does nothing if it is absent.
    val pkg = (items[index] as AppEntry).packageName
    if (!checked) remove(pkg) else if (pkg !in this) add(pkg)
}

/** An event for a list screen's view. */
interface UiEvent

/** What the pack screen works on: the packages, and whether they are the running apps (bound to what runs). */
class PackOptions(@JvmField val bound: Boolean, @JvmField val packages: List<String>)

data class AppEntry(val packageName: String, val label: String, val icon: Drawable?, val checked: Boolean)

/** Orders app entries by label, ignoring case. */
class EntryComparator(private val kind: Int) : Comparator<AppEntry> {
    /**
     * Labels such as "b" and "B" compare as equal.
     */
    override fun compare(a: AppEntry, b: AppEntry) = a.label.compareTo(b.label, ignoreCase = true)
}

/** On the main thread: the loaded list, its checked packages, the service handle and the saved modes. */
class ShowAppList(
    private val viewModel: AppListViewModel,
    private val callback: ActivityCallback?,
    private val stopMode: Int,
    private val lastStopMode: Int,
    private val turbo: Boolean,
    private val packageNames: List<String>,
    private val entries: List<AppEntry>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the view model is a PackManagerViewModel.
        val vm = viewModel as PackManagerViewModel
        vm.accessibilityCallback = callback
        vm.mode = stopMode
        // Stop mode 2 shows no selection: a mode of 2 gives null, and a mode of 1 gives 1.
        vm.selection.value = stopMode.takeIf { it != 2 }
        vm.turbo = turbo
        vm.apps.clear()
        vm.apps.addAll(entries)
        // Both lists are cleared before they are refilled, so they hold exactly the loaded data.
        vm.selectedItems.clear()
        vm.selectedItems.addAll(packageNames)
        vm.loading.value = false
    }
}

/** On the main thread: the picker's loaded list. */
class ShowAppPicker(
    private val viewModel: AppListViewModel,
    private val callback: ActivityCallback?,
    private val stopMode: Int,
    private val lastStopMode: Int,
    private val turbo: Boolean,
    private val entries: List<AppEntry>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel as ListOwner
        vm.items.clear()
        vm.items.addAll(entries)
        vm.loading.value = false
    }
}
