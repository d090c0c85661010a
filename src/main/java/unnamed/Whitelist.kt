/*
 * Three view models for the app lists. Each loads its list in an IO coroutine through
 * PackageScanCoroutine with its own code. Two of them keep a checked selection that becomes a
 * whitelist write.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app manager: the enabled apps, each opening its details. */
class ListState(val context: Context) : ViewModel() {
    val loading = mutableStateOf(true)
    val items = MutableItemList()

    fun load() {
        // Every call launches a fresh scan, and nothing here cancels an earlier one.
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 1))
    }
}

/** The whitelist's app picker: the apps that can be stopped and are not whitelisted yet, to check and add. */
class ListOwner(override val context: Context, override val settings: SettingsRepository) : ViewModel(), AppListViewModel {
    override var packs: Pair<List<String>, List<String>> = Pair(emptyList(), emptyList())
    val items = MutableItemList()
    val selectedItems = MutableItemList()
    val loading = mutableStateOf(true)

    /** Loads the apps that can be stopped and are not whitelisted. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 0))
    }

    /**
     * check receives items along with the index, so the index is a row of items, not of the
     * selection.
     */
    fun onAppChecked(index: Int) = selectedItems.check(items, index, true)

    fun onAppUnchecked(index: Int) = selectedItems.check(items, index, false)

    fun clearAllSelectedItems() = selectedItems.clear()

    /** Adds the checked apps to the whitelist, then [done] (back to the whitelist). */
    fun addToWhitelistSelectedItems(done: () -> Unit) {
        // The snapshot is taken before clearing, so the write still gets the choice even though
        // the selection empties at once.
        val chosen = ArrayList<Any>(selectedItems)
        selectedItems.clear()
        viewModelScope.launch {
            withContext(Dispatchers.IO) { settings.addToWhitelist(chosen) }
            // done runs only after the write has finished, on viewModelScope's main dispatcher
            // rather than on IO.
            done()
        }
    }
}

/** The whitelist: its apps, checked to be removed. */
class SubscriptionViewModel(val context: Context, val repository: SettingsRepository) : ViewModel() {
    val items = MutableItemList()
    val checked = MutableItemList()
    val loading = mutableStateOf(true)

    /** Loads the whitelisted apps. */
    fun load() {
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 8))
    }

    fun onAppChecked(index: Int) = checked.check(items, index, true)

    fun onAppUnchecked(index: Int) = checked.check(items, index, false)

    fun clearAllSelectedItems() = checked.clear()

    /** Removes the checked apps from the whitelist. */
    fun removeFromWhitelist() {
        // The write works on a copy, so checks changed while it runs do not affect it.
        val packages = ArrayList<Any>(checked)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.removeFromWhitelist(packages) }
            // The rescan starts only after the write has returned, so the reloaded list already
            // leaves out the removed apps.
            load()
        }
    }
}
