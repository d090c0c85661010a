package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads and edits the app's settings stored in a preferences [DataStore].
 */
class SettingsRepository(
    val dataSource: DataStore<Preferences>,
) {

    suspend fun <T> getSetting(key: Preferences.Key<T>, default: T): T {
        // Falls back to default both when the data flow ends without emitting and when the key is
        // absent.
        return dataSource.data.firstOrNull()?.get(key) ?: default
    }

    suspend fun addToHistory(list: List<Any>) { dataSource.edit(ListEditTransform(list, null, 0)) }

    suspend fun removeFromWhitelist(list: ArrayList<Any>) { dataSource.edit(ArrayListEditTransform(list, null, 0)) }

    suspend fun clearHistory() { dataSource.edit(ClearHistoryTransform(2, null, 1)) }
    suspend fun readPreferences(): Preferences = dataSource.data.firstOrNull() ?: emptyPreferences()

    suspend fun dispatch(command: PreferencesCommand) {
        dataSource.edit(CommandEditTransform(command, null))
    }

    /**
     * Returns the items of the group named [key], or the items of all groups when [key] is null.
     */
    suspend fun getGroupValues(key: String?): List<Any> {
        val preferences = dataSource.data.firstOrNull() ?: return emptyList()
        // A missing groups entry is decoded as an empty JSON object.
        val json = preferences[ComposeAppUtils.historyData] ?: "{}"
        
        // Unreadable JSON gives an empty list instead of throwing.
        val settings = runCatching { appJson.decodeFromString(GroupList.serializer(), json) }.getOrNull() ?: return emptyList()
        
        return if (key != null) {
            // Only the first group with a matching name is used; an unknown name gives an empty
            // list.
            settings.groups.find { it.name == key }?.items ?: emptyList()
        } else {
            // Flat list of the items of all groups
            val all = mutableListOf<Any>()
            settings.groups.forEach { all.addAll(it.items) }
            all
        }
    }

    /**
     * Returns the number of items in each of the seven groups, in [groupNames] order.
     */
    suspend fun getItemCounts(): IntArray {
        // Counts stay zero when the groups entry is missing or cannot be decoded.
        val result = IntArray(7)
        val json = dataSource.data.firstOrNull()?.get(ComposeAppUtils.historyData)
        
        if (json != null) {
            val settings = runCatching { appJson.decodeFromString(GroupList.serializer(), json) }.getOrNull()
            if (settings != null) {
                val keys = groupNames()
                // With duplicate group names, associate keeps the size of the last one.
                val map = settings.groups.associate { it.name to it.items.size }
                // groupNames() must return at least seven names, or indexing keys[i] throws.
                for (i in 0 until 7) {
                    result[i] = map[keys[i]] ?: 0
                }
            }
        }
        return result
    }

    suspend fun getWhitelist(): List<String> = dataSource.data.firstOrNull()?.get(ComposeAppUtils.whitelistSet)?.toList() ?: emptyList()
    suspend fun getPendingPackages(): List<String> = dataSource.data.firstOrNull()?.get(ComposeAppUtils.invalidPacksSet)?.toList() ?: emptyList()

    suspend fun addToWhitelist(list: ArrayList<Any>) { dataSource.edit(ArrayListEditTransform(list, null, 1)) }
    suspend fun removeFromPending(list: ArrayList<Any>) { dataSource.edit(ArrayListEditTransform(list, null, 2)) }

    suspend fun addToPending(list: List<Any>) { dataSource.edit(ListEditTransform(list, null, 1)) }

    /**
     * Stores the current time when [stopped] is not empty, then adds [stopped] to the history
     * and [invalid] to the pending packages.
     */
    suspend fun syncTimestamped(invalid: List<Any>, stopped: List<Any>) {
        // Each of these writes is its own DataStore edit, so a failure in a later one leaves the
        // earlier writes stored.
        if (stopped.isNotEmpty()) {
            setValue(ComposeAppUtils.lastFsTimeStamp, System.currentTimeMillis())
        }
        addToHistory(stopped)
        addToPending(invalid)
    }

    suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataSource.edit(SetValueCommand(key, value, null))
    }
}
