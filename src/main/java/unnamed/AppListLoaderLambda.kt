/*
 * Builds a sorted list of app entries and hands it to the screen on the main thread, together with
 * the stop mode, the last stop mode and the turbo flag read from settings. loadAppList works from
 * the second list in viewModel.packs and creates entries with true; loadAppPicker works from the
 * first list and creates them with false.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAppList(viewModel: AppListViewModel) {
    val context = viewModel.context
    val repository = viewModel.settings
    // The second argument of each getSetting call is the fallback: 2 for the mode, 1 for the last
    // mode and false for turbo.
    val stopMode = repository.getSetting(ComposeAppUtils.modeIndex, 2)
    val lastStopMode = repository.getSetting(ComposeAppUtils.lastModeIndex, 1)
    val turbo = repository.getSetting(ComposeAppUtils.isTurboMode, false)

    // The service is bound only for a nonzero stop mode; with mode 0 a null callback is passed
    // on.
    val callback = if (stopMode != 0) ActivityCallback(3).also { it.bindService(context) } else null
    val entries = viewModel.packs.second.map { pkg ->
        AppEntry(
            pkg,
            PackageUtils.INSTANCE.getAppLabel(context.packageManager, pkg),
            PackageUtils.getApplicationIcon(context.packageManager, pkg),
            true
        )
    }.sortedWith(EntryComparator(6))
    // The names are taken after sorting, so packageNames[i] always matches entries[i].
    val packageNames = entries.map { it.packageName }

    // Dispatchers.Main.immediate runs the ShowAppList block straight away when the caller is
    // already on the main thread, and switches to the main thread otherwise.
    withContext(
        Dispatchers.Main.immediate,
        ShowAppList(viewModel, callback, stopMode, lastStopMode, turbo, packageNames, entries, null)
    )
}

internal suspend fun loadAppPicker(viewModel: AppListViewModel) {
    val context = viewModel.context
    val repository = viewModel.settings
    val stopMode = repository.getSetting(ComposeAppUtils.modeIndex, 2)
    val lastStopMode = repository.getSetting(ComposeAppUtils.lastModeIndex, 1)
    val turbo = repository.getSetting(ComposeAppUtils.isTurboMode, false)

    val callback = if (stopMode != 0) ActivityCallback(3).also { it.bindService(context) } else null
    // Works the same way as loadAppList, but uses a different comparator argument and builds no
    // separate list of package names.
    val entries = viewModel.packs.first.map { pkg ->
        AppEntry(
            pkg,
            PackageUtils.INSTANCE.getAppLabel(context.packageManager, pkg),
            PackageUtils.getApplicationIcon(context.packageManager, pkg),
            false
        )
    }.sortedWith(EntryComparator(12))

    withContext(
        Dispatchers.Main.immediate,
        ShowAppPicker(viewModel, callback, stopMode, lastStopMode, turbo, entries, null)
    )
}
