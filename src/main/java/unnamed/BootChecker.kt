/*
 * Decides whether a premium window is still running, using a flag and a start time read through a
 * SettingsRepository. It dispatches PreferencesCommand(25) whenever it finds the window over, and
 * the companion's shared instance is the one callers reach.
 */
package unnamed

/** The three-hour premium trial's check; [shared] is the one instance that start-up uses. */
class BootChecker {
    // True while the flag is set and less than three hours have passed since its start time
    suspend fun isRecentlyBooted(store: SettingsRepository): Boolean {
        // A flag that was never written reads as false, so nothing is dispatched until it has been
        // set.
        val enabled = store.getSetting(ComposeAppUtils.isTPremium, false) as Boolean
        if (!enabled) return false
        // A missing start time defaults to Long.MAX_VALUE, which makes the elapsed time negative
        // and so inactive. A start time in the future is treated the same way.
        val bootTime = System.currentTimeMillis() - (store.getSetting(ComposeAppUtils.tPremiumTimeStamp, Long.MAX_VALUE) as Number).toLong()
        // 3 * 3,600,000 ms is 10,800,000 ms. For example, a start 2 hours ago gives 7,200,000 and
        // stays active.
        val active = 0L <= bootTime && bootTime < 3 * 3600000L
        if (!active) {
            // Once the window is no longer active, the store is updated on every call that finds
            // it so.
            store.dispatch(PreferencesCommand(25))
        }
        return active
    }

    companion object {
        @JvmField
        val shared = BootChecker()
    }
}
