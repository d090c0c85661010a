/*
 * Backs the history pages with two view models: IntArrayState holds seven daily counts, and
 * UsageState holds one page's app list and its total. Both load on Dispatchers.IO through
 * PackageScanCoroutine, each with its own kind, 4 or 3. UsageResultUpdate writes a page's result
 * into UsageState's Compose state.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The history's counts: how many apps were stopped on each of the seven days, the oldest first. */
class IntArrayState(val context: Context, val repository: SettingsRepository) : ViewModel() {
    /**
     * Seven zeros until the first load finishes.
     */
    val state = mutableStateOf(IntArray(7))

    fun load() {
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 4))
    }

    fun clearAllHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearHistory()
            // The reload runs inside the same coroutine after clearHistory returns, so it never
            // reads the history before it has been cleared.
            PackageScanCoroutine(this@IntArrayState, 4).invoke(this)
        }
    }
}

/** One history page: the apps stopped today (0), yesterday (1) or on all days, with how often. */
class UsageState(val context: Context, val repository: SettingsRepository, val dayFilter: Int) : ViewModel() {
    val entries = mutableStateOf(emptyList<UsageEntry>())
    val total = mutableIntStateOf(0)

    fun load() {
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 3))
    }
}

data class UsageEntry(val icon: Drawable?, val label: String, val count: Int)

/** On the main thread: a history page's apps and their total. */
class UsageResultUpdate(
    private val state: UsageState,
    private val result: List<UsageEntry>,
    private val total: Ref.IntRef,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.entries.value = result
        // The total arrives in a Ref.IntRef and is copied out as a plain Int.
        state.total.intValue = total.element
    }
}
