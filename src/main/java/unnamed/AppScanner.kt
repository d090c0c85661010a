/*
 * Builds the lists of launchable, enabled apps that a kill run may stop, leaving out a set of
 * excluded packages. collectTrustedPackages uses the standard exclusions and keeps stopped apps.
 * collectUsedPackages also leaves out pending packages that were not used since the last recorded
 * reset, updates the pending list, and skips stopped apps. Both end in listEnabledPackages.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

/** Lists the installed apps that can be stopped. */
object AppScanner {
    /**
     * Excluded packages are the built-in defaults, the launcher, this app and the user's
     * exclusions. Stopped apps are still listed, because includeStopped is true.
     */
    suspend fun collectTrustedPackages(pm: PackageManager, context: Context, store: SettingsRepository): ArrayList<String> {
        val excluded = buildSet<String> {
            addAll(PackageUtils.systemPackages)
            add(PackageUtils.getHomePackage(pm))
            add(PackageUtils.ownPackage(context))
            addAll(store.getWhitelist())
        }
        return listEnabledPackages(pm, excluded, true)
    }

    /**
     * This writes to the store: pending packages that were used are removed from it, so a second
     * call sees a shorter pending list.
     */
    suspend fun collectUsedPackages(pm: PackageManager, context: Context, store: SettingsRepository): ArrayList<String> {
        // With no pending packages, `remaining` stays empty and only the usual exclusions apply.
        var remaining: Collection<String> = emptySet()
        val pending = store.getPendingPackages()
        if (!pending.isEmpty()) {
            var histSet: Set<String> = emptySet()
            // -1 means no reset was ever recorded, so no usage history is read and every pending
            // package stays pending.
            val last = store.getSetting(ComposeAppUtils.lastFsTimeStamp, -1L)
            if (last != -1L) {
                // A missing service, denied usage access or any query failure yields an empty
                // history rather than an error.
                histSet = runCatching<Set<String>> {
                    val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
                        ?: return@runCatching emptySet<String>()
                    val apps = LinkedHashSet<String>()
                    // Reads the events from the recorded reset time up to now, into one Event
                    // object that is reused for each event.
                    val events = usage.queryEvents(last, System.currentTimeMillis())
                    val event = UsageEvents.Event()
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event)
                        val app = event.packageName
                        // Each package is kept once, and only if it has a launch intent, so
                        // packages that can't be launched never count as used.
                        if (app != null && !apps.contains(app) && PackageUtils.hasLaunchIntent(pm, app)) {
                            apps.add(app)
                        }
                    }
                    apps
                }.getOrDefault(emptySet())
            }
            // Pending packages that were used since the last reset are no longer pending
            val used = ArrayList<String>()
            for (app in pending) {
                if (histSet.contains(app)) used.add(app)
            }
            if (!used.isEmpty()) {
                store.removeFromPending(used as ArrayList<Any>)
            }
            // Pending packages not seen in the history are excluded from the result below, in
            // addition to the usual exclusions.
            remaining = pending - used.toSet()
        }
        val excluded = buildSet<String> {
            addAll(PackageUtils.systemPackages)
            add(PackageUtils.getHomePackage(pm))
            add(PackageUtils.ownPackage(context))
            addAll(store.getWhitelist())
            addAll(remaining)
        }
        // Stopped apps are left out here, because includeStopped is false.
        return listEnabledPackages(pm, excluded, false)
    }

    @JvmStatic
    fun listEnabledPackages(pm: PackageManager, excluded: Set<String>, includeStopped: Boolean): ArrayList<String> {
        val apps: List<ApplicationInfo> = runCatching {
            // From API 33, the flags go through ApplicationInfoFlags. If the lookup fails, the
            // result is an empty list.
            if (Build.VERSION.SDK_INT >= 33) pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(0L))
            else pm.getInstalledApplications(0)
        }.getOrDefault(emptyList())
        val list = ArrayList<String>()

        for (app in apps) {
            val packageName = app.packageName
            if (packageName != null && packageName.isNotEmpty()) {
                if (!excluded.contains(packageName) && app.enabled) {
                    // The system sets FLAG_STOPPED on an app that is held stopped, for example one
                    // never launched or one that was force-stopped, until it runs again.
                    if (!includeStopped && (app.flags and ApplicationInfo.FLAG_STOPPED) != 0) continue
                    if (PackageUtils.hasLaunchIntent(pm, packageName)) {
                        list.add(packageName)
                    }
                }
            }
        }
        return list
    }
}
