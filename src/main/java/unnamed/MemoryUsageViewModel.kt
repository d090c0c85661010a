/*
 * Exposes device memory figures as UI state. refreshRunningApps marks refreshing and hands a
 * package scan to an IO coroutine. refreshMemoryUsage polls ActivityManager ten times, 600 ms
 * apart, and publishes GB strings and a used percentage through memoryInfoState.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.DecimalFormat
import java.text.NumberFormat

class MemoryUsageViewModel(
    val context: Context,
    val repository: SettingsRepository
) : ViewModel() {

    val isRefreshing = mutableStateOf(false)
    var memoryState = mutableStateOf<List<*>>(emptyList<String>())
    val memoryInfoState = MutableStateFlow(MemoryStats("", "", "", 0))

    /** Lists the running apps into [memoryState] off the main thread. */
    fun refreshRunningApps() {
        isRefreshing.value = true
        viewModelScope.launch(Dispatchers.IO, block = PackageScanCoroutine(this, 5))
    }

    suspend fun refreshMemoryUsage() {
        repeat(10) {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)

            // Integer division turns bytes into MiB, dropping any remainder. Dividing by 1024.0
            // below then gives GB.
            val totalMem = memoryInfo.totalMem / 1048576L
            val availMem = memoryInfo.availMem / 1048576L
            val usedMem = (memoryInfo.totalMem - memoryInfo.availMem) / 1048576L

            // "##.##" prints up to two decimals and drops trailing zeros. For total 8192 MiB and
            // avail 3072 MiB, used is 5120, which gives "8", "5" and "3".
            val format: NumberFormat = DecimalFormat("##.##")
            val totalDisplay = format.format(totalMem.toDouble() / 1024.0)
            val usedDisplay = format.format(usedMem.toDouble() / 1024.0)
            val availDisplay = format.format(availMem.toDouble() / 1024.0)
            // The conversion truncates. With the figures above, 5120 × 100 / 8192 = 62.5, which
            // becomes 62.
            val percent = (usedMem * 100.0 / totalMem.toDouble()).toInt()

            val info = MemoryStats(
                "$totalDisplay GB",
                "$usedDisplay GB",
                "$availDisplay GB",
                percent
            )

            memoryInfoState.value = info
            delay(600L)
        }
    }
}
