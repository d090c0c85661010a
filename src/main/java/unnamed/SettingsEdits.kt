/*
 * Suspend edit blocks for a DataStore MutablePreferences, selected by kind: history and
 * pending-package lists, whitelist changes, history clearing and single-key commands. The history
 * is stored as GroupList JSON through appJson. Sets are changed through editSet, which treats a
 * missing key as empty.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.LocalDate

/** The stopped-apps history kept under [ComposeAppUtils.historyData]: one group a day. */
@Serializable
class GroupList(val groups: List<Group> = emptyList())

/** One day of the history: its ISO date and the packages stopped that day, once per stop. */
@Serializable
class Group(val name: String, val items: List<String> = emptyList())

/**
 * Unknown JSON keys are skipped, so extra fields in stored history still decode.
 */
@JvmField
val appJson = Json { ignoreUnknownKeys = true }

/** The seven days that the history keeps, today first, as ISO yyyy-MM-dd dates. */
fun groupNames(): List<String> = (0L until 7L).map { LocalDate.now().minusDays(it).toString() }

/**
 * Reads the set, or an empty set when the key is absent, and stores the edited result back; the
 * key is written even when nothing changed.
 */
private fun MutablePreferences.editSet(key: Preferences.Key<Set<String>>, edit: (Set<String>) -> Set<String>) {
    this[key] = edit(this[key] ?: emptySet())
}

/**
 * Kind 0 adds the packages to today's history group, keeping the seven days of [groupNames];
 * kind 1 adds them to the pending packages: those a run could not stop, left out of the running
 * apps until they are used again.
 */
class ListEditTransform(private val list: List<Any>, completion: Any?, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val items = list.map { it.toString() }
        // Any kind other than 1 takes the history path below.
        if (kind == 1) {
            preferences.editSet(ComposeAppUtils.invalidPacksSet) { it + items }
            return
        }
        val stored = preferences[ComposeAppUtils.historyData]
        // An absent or undecodable history restarts from an empty GroupList instead of failing the
        // edit.
        val history = stored?.let { runCatching { appJson.decodeFromString(GroupList.serializer(), it) }.getOrNull() } ?: GroupList()
        val days = groupNames()
        val byDay = history.groups.associate { it.name to it.items }
        // Only the seven names from groupNames survive, so older days drop out; today's items are
        // appended with duplicates kept. Example: stored today [a] plus items [b, a] gives [a, b,
        // a].
        val groups = days.map { day -> Group(day, if (day == days[0]) (byDay[day] ?: emptyList()) + items else byDay[day] ?: emptyList()) }
        // Empty days are not written, so a fresh history holds only today.
        preferences[ComposeAppUtils.historyData] = appJson.encodeToString(GroupList.serializer(), GroupList(groups.filter { it.items.isNotEmpty() }))
    }
}

/** Kind 0 removes the packages from the whitelist, kind 1 adds them to it; kind 2 takes them out of the pending packages. */
class ArrayListEditTransform(private val list: ArrayList<Any>, completion: Any?, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Collected into a set, so repeats count once; any kind above 1 edits the pending set.
        val items = list.map { it.toString() }.toSet()
        when (kind) {
            0 -> preferences.editSet(ComposeAppUtils.whitelistSet) { it - items }
            1 -> preferences.editSet(ComposeAppUtils.whitelistSet) { it + items }
            else -> preferences.editSet(ComposeAppUtils.invalidPacksSet) { it - items }
        }
    }
}

/** Kind 1 empties the history. */
class ClearHistoryTransform(arity: Int, completion: Any?, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Removes the key for every kind, and the next history write then starts from an empty
        // GroupList.
        preferences.remove(ComposeAppUtils.historyData)
    }
}

/**
 * A settings change by kind: 2 records that the app has started once; 25 ends the three-hour
 * trial and marks it done.
 */
class PreferencesCommand(private val kind: Byte) {
    fun applyTo(preferences: MutablePreferences) {
        // Kinds other than 2 and 25 change nothing.
        when (kind.toInt()) {
            2 -> preferences[ComposeAppUtils.isAppStarted] = true
            25 -> {
                preferences[ComposeAppUtils.isTPremium] = false
                preferences[ComposeAppUtils.isTempDone] = true
            }
        }
    }
}

class CommandEditTransform(private val command: PreferencesCommand, completion: Any?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = command.applyTo(preferences)
}

class SetValueCommand<T>(private val key: Preferences.Key<T>, private val value: T, completion: Any?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
