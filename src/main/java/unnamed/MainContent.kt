/*
 * Draws the main activity's Compose interface. MainScreen keeps the current Page, the chosen
 * history day and the chosen app in saveable state, shows the top bar and renders one page
 * composable at a time. Pages move by callbacks that set that state, and back steps through
 * Page.up. Each page gets its view model from viewModel(), keyed by its argument where it has one,
 * while the shared PageCacheViewModel supplies the repository, the theme and the start-up events.
 * AppTheme turns the held ThemeConfig into a Material colour scheme around everything.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.runtime.MutableState
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordator.appkiller.R
import com.nordator.appkiller.ui.activities.main.MainActivity

/** The main activity's root view (kind 1): the app's screens in the theme that the view model holds. */
@Suppress("UNCHECKED_CAST")
class MainContent(activity: MainActivity, kind: Byte) :
    Function2<Composer, Int, Unit> by (@Composable { MainScreen(activity.mainViewModel) } as Function2<Composer, Int, Unit>)

/** The pages that the home view opens. */
enum class Page { STARTUP, HOME, RUNNING_APPS, PERMISSION, APP_MANAGER, APP_DETAILS, WHITELIST, ADD_TO_WHITELIST, HISTORY, HISTORY_DAY, MORE, SETTINGS, UPGRADE, TRY_PREMIUM, FEEDBACK, ABOUT }

/** Where back goes from each page. */
private fun Page.up() = when (this) {
    // Back returns a detail page to its list, and a second back reaches HOME through else. For
    // example, TRY_PREMIUM goes to UPGRADE, then SETTINGS, then MORE, then HOME: four presses in
    // all.
    Page.HISTORY_DAY -> Page.HISTORY
    Page.APP_DETAILS -> Page.APP_MANAGER
    Page.PERMISSION -> Page.RUNNING_APPS
    Page.UPGRADE -> Page.SETTINGS
    Page.TRY_PREMIUM -> Page.UPGRADE
    Page.ADD_TO_WHITELIST -> Page.WHITELIST
    Page.SETTINGS, Page.FEEDBACK, Page.ABOUT -> Page.MORE
    else -> Page.HOME
}

@Composable
fun MainScreen(viewModel: PageCacheViewModel) {
    // Comes from the nearest ViewModelStoreOwner, so HomeView and RunningAppsView share this one
    // MemoryUsageViewModel and its running-app list.
    val memory: MemoryUsageViewModel = viewModel()
    // rememberSaveable keeps page, day and app across activity recreation, so a rotation stays on
    // the same page and the same detail.
    var page by rememberSaveable { mutableStateOf(Page.HOME) }
    var day by rememberSaveable { mutableStateOf(0) }
    var app by rememberSaveable { mutableStateOf("") }
    // Enabled only away from HOME and STARTUP; on those two pages the back press goes to the
    // activity's default handling.
    BackHandler(page != Page.HOME && page != Page.STARTUP) { page = page.up() }
    // The start-up's effects (first launch or started, the stop link), then the stop link that
    // onNewIntent sends.
    LaunchedEffect(viewModel.ready) {
        // Keyed on ready: the effect restarts whenever ready changes and does nothing until it is
        // true.
        if (!viewModel.ready) return@LaunchedEffect
        // remove is true only when the item was pending, so each start-up effect acts once even if
        // the effect restarts. If FirstLaunchEffect and StartedEffect are both pending, HOME wins
        // because it is set second.
        if (viewModel.pendingItems.remove(FirstLaunchEffect)) page = Page.STARTUP
        if (viewModel.pendingItems.remove(StartedEffect)) page = Page.HOME
        if (viewModel.pendingItems.remove(StopActionEffect)) viewModel.stopRun()
        // collect suspends for as long as the effect lives and ignores every event except
        // StopActionEffect. It is cancelled when ready changes or when MainScreen leaves
        // composition.
        viewModel.eventFlow.collect { if (it == StopActionEffect) viewModel.stopRun() }
    }
    // Reading pageState.value here makes a theme change recompose the whole screen.
    AppTheme(viewModel.pageState.value) {
        Surface(Modifier.fillMaxSize()) {
            // The whole page scrolls as one column, and the lists below are plain loops, so every
            // row is composed at once.
            Column(Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
                // The bar is hidden during start-up, so inside the screen only StartupView's own
                // button leads on.
                if (page != Page.STARTUP) Row {
                    TextButton({ page = Page.HOME }) { Text(stringResource(R.string.bar_title_home)) }
                    TextButton({ page = Page.HISTORY }) { Text(stringResource(R.string.bar_title_history)) }
                    TextButton({ page = Page.MORE }) { Text(stringResource(R.string.bar_title_more)) }
                }
                when (page) {
                    Page.STARTUP -> StartupView(viewModel) { page = Page.HOME }
                    Page.HOME -> HomeView(memory) { page = it }
                    Page.RUNNING_APPS -> RunningAppsView(viewModel, memory) { page = Page.PERMISSION }
                    Page.PERMISSION -> PermissionsView { page = Page.RUNNING_APPS }
                    // The chosen package goes into saveable app state, so the details page
                    // survives recreation.
                    Page.APP_MANAGER -> AppManagerView { app = it; page = Page.APP_DETAILS }
                    Page.APP_DETAILS -> AppDetailsView(app) { page = Page.APP_MANAGER }
                    Page.WHITELIST -> WhitelistView(viewModel) { page = Page.ADD_TO_WHITELIST }
                    Page.ADD_TO_WHITELIST -> AddToWhitelistView(viewModel) { page = Page.WHITELIST }
                    // The history row's index becomes day, which HistoryDayView uses both as its
                    // view model key and as the index of its title.
                    Page.HISTORY -> HistoryView(viewModel) { day = it; page = Page.HISTORY_DAY }
                    Page.HISTORY_DAY -> HistoryDayView(viewModel, day)
                    Page.MORE -> MoreView { page = it }
                    Page.SETTINGS -> SettingsView(viewModel) { page = Page.UPGRADE }
                    Page.UPGRADE -> UpgradeView { page = Page.TRY_PREMIUM }
                    Page.TRY_PREMIUM -> TryPremiumView(viewModel)
                    Page.FEEDBACK -> FeedbackView()
                    Page.ABOUT -> AboutView()
                }
            }
        }
    }
}

@Composable
fun HomeView(memory: MemoryUsageViewModel, open: (Page) -> Unit) {
    val activity = LocalContext.current as Activity
    // Keyed on the view model instance, so both refreshes run once per instance rather than on
    // every recomposition.
    LaunchedEffect(memory) {
        memory.refreshRunningApps()
        memory.refreshMemoryUsage()
    }
    val stats by memory.memoryInfoState.collectAsState()
    // The lifecycle state and the answers counter key the permission check below. The check is
    // read again on each lifecycle change, such as coming back from Settings, and after every
    // permission dialog.
    val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    var answers by remember { mutableStateOf(0) }
    // The dialog's result value is ignored; bumping answers only forces the remembered permission
    // state to be computed again.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { answers++ }
    val permission = remember(lifecycle, answers) { PermissionUtils.notificationPermissionState(activity) }
    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
    if (memory.isRefreshing.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    // Only DENIED shows the warning, and tapping it asks for POST_NOTIFICATIONS through the
    // launcher above.
    if (permission == PermissionState.DENIED) Text(stringResource(R.string.notification_home_warning),
        Modifier.clickable { ask.launch("android.permission.POST_NOTIFICATIONS") }.padding(vertical = 12.dp), color = MaterialTheme.colorScheme.error)
    Text("${stats.percent}%", style = MaterialTheme.typography.headlineMedium)
    // The percentage is scaled to the 0 to 1 progress range; for example, 42 becomes 0.42.
    LinearProgressIndicator({ stats.percent / 100f }, Modifier.fillMaxWidth())
    Text("${stringResource(R.string.home_screen_used_ram)}: ${stats.usedText} / ${stats.totalText}")
    Text("${stringResource(R.string.home_screen_free_ram)}: ${stats.freeText}")
    Text(stringResource(R.string.home_screen_app_manager), Modifier.clickable { open(Page.APP_MANAGER) }.padding(vertical = 12.dp))
    Text(stringResource(R.string.home_screen_whitelist), Modifier.clickable { open(Page.WHITELIST) }.padding(vertical = 12.dp))
    // The count always shows, but the row opens RUNNING_APPS only when the list is not empty.
    Text("${stringResource(R.string.home_screen_running_apps)}: ${memory.memoryState.value.size}",
        Modifier.clickable { if (memory.memoryState.value.isNotEmpty()) open(Page.RUNNING_APPS) }.padding(vertical = 12.dp))
}

@Composable
fun RunningAppsView(main: PageCacheViewModel, memory: MemoryUsageViewModel, onMissingPermission: () -> Unit) {
    val context = LocalContext.current
    // Each running entry is cast to String, so a non-string entry throws ClassCastException.
    val running = memory.memoryState.value.map { it as String }
    // The key embeds the list's text, for example "running [a, b]". A changed set of running apps
    // therefore builds a fresh PackManagerViewModel, while the same set reuses the old one. The
    // view model outlives the activity, so it gets the application context.
    val packs: PackManagerViewModel = viewModel(key = "running $running") {
        PackManagerViewModel(PackOptions(true, running), context.applicationContext, main.repository)
    }
    PackView(main, packs, R.string.bar_title_running_apps, onMissingPermission)
}

/** The enabled apps; a row opens that app's details. */
@Composable
fun AppManagerView(openApp: (String) -> Unit) {
    val context = LocalContext.current
    // Unkeyed, so there is one ListState per store owner, and the effect loads it again each time
    // this view enters composition.
    val list: ListState = viewModel { ListState(context.applicationContext) }
    LaunchedEffect(list) { list.load() }
    Text(stringResource(R.string.home_screen_app_manager), style = MaterialTheme.typography.headlineSmall)
    if (list.loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    for (item in list.items) {
        // Items are cast to AppEntry, and a row reports its package name, not its index.
        val entry = item as AppEntry
        Text(entry.label, Modifier.fillMaxWidth().clickable { openApp(entry.packageName) }.padding(vertical = 12.dp))
    }
}

/**
 * An app's details, its store page, launch, system settings and uninstall; [back] once it is
 * uninstalled. The actions start their pages from the activity: the store's web page is started
 * without a new-task flag.
 */
@Composable
fun AppDetailsView(packageName: String, back: () -> Unit) {
    val context = LocalContext.current
    // Keyed by package, so each app gets its own AppDetailsState.
    val state: AppDetailsState = viewModel(key = "details $packageName") { AppDetailsState(context, packageName) }
    LaunchedEffect(state) { state.load() }
    val uninstall = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // RESULT_OK means the app was removed, so the page goes back to the list. Any other code,
        // cancel included, goes to uninstallRefused.
        if (it.resultCode == Activity.RESULT_OK) back() else state.uninstallRefused()
    }
    // Until details arrive the page shows only a progress bar: the elvis operator returns early
    // with the indicator's Unit result.
    val details = state.details.value ?: return LinearProgressIndicator(Modifier.fillMaxWidth())
    // The icon is optional; a null icon draws nothing.
    details.icon?.let { Image(it.toBitmap().asImageBitmap(), null, Modifier.size(48.dp)) }
    Text(details.label, style = MaterialTheme.typography.headlineSmall)
    Text(details.version)
    Text("${stringResource(R.string.details_size)}: ${details.size}")
    Text("${stringResource(R.string.details_installed)}: ${details.installed}")
    Text("${stringResource(R.string.details_updated)}: ${details.updated}")
    Text("${stringResource(R.string.details_permissions)}: ${details.permissions}")
    Button(state::checkForUpdate) { Text(stringResource(R.string.btn_text_store)) }
    Button(state::launchApp) { Text(stringResource(R.string.btn_text_launch)) }
    Button(state::openAppInfo) { Text(stringResource(R.string.btn_text_app_settings)) }
    Button({
        val intent = Intent("android.intent.action.DELETE")
        intent.setData(Uri.parse("package:".plus(packageName)))
        // EXTRA_RETURN_RESULT asks the uninstaller to report a result code, which the launcher
        // above needs to tell removal from refusal.
        intent.putExtra("android.intent.extra.RETURN_RESULT", true)
        uninstall.launch(intent)
    }) { Text(stringResource(R.string.btn_text_uninstall)) }
}

@Composable
fun WhitelistView(main: PageCacheViewModel, openPicker: () -> Unit) {
    val context = LocalContext.current
    val list: SubscriptionViewModel = viewModel { SubscriptionViewModel(context.applicationContext, main.repository) }
    LaunchedEffect(list) { list.load() }
    Text(stringResource(R.string.bar_title_whitelist), style = MaterialTheme.typography.headlineSmall)
    Row {
        Button({
            // The whitelist's checks are cleared before the picker opens, so none are left checked
            // on return.
            list.clearAllSelectedItems()
            openPicker()
        }) { Text(stringResource(R.string.bar_title_add_to_whitelist)) }
        // Remove and Cancel are enabled only while at least one app is checked.
        Button(list::removeFromWhitelist, enabled = list.checked.isNotEmpty()) { Text(stringResource(R.string.btn_text_remove)) }
        Button(list::clearAllSelectedItems, enabled = list.checked.isNotEmpty()) { Text(stringResource(R.string.btn_text_cancel)) }
    }
    AppChecklist(list.items, list.checked, list::onAppChecked, list::onAppUnchecked)
}

@Composable
fun AddToWhitelistView(main: PageCacheViewModel, back: () -> Unit) {
    val context = LocalContext.current
    val picker: ListOwner = viewModel { ListOwner(context.applicationContext, main.repository) }
    // Keyed on the view model, so refresh runs each time the picker enters composition.
    LaunchedEffect(picker) { picker.refresh() }
    Text(stringResource(R.string.bar_title_add_to_whitelist), style = MaterialTheme.typography.headlineSmall)
    if (picker.loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    Row {
        // back is handed to the view model rather than called here.
        Button({ picker.addToWhitelistSelectedItems(back) }, enabled = picker.selectedItems.isNotEmpty()) { Text(stringResource(R.string.bar_title_add_to_whitelist)) }
        Button(picker::clearAllSelectedItems, enabled = picker.selectedItems.isNotEmpty()) { Text(stringResource(R.string.btn_text_cancel)) }
    }
    AppChecklist(picker.items, picker.selectedItems, picker::onAppChecked, picker::onAppUnchecked)
}

/** The apps ([AppEntry] items) with a checkbox a row; [checked] holds the checked packages. */
@Composable
fun AppChecklist(items: MutableItemList, checked: MutableItemList, onChecked: (Int) -> Unit, onUnchecked: (Int) -> Unit) {
    // index is the row's position in items, so the callbacks must resolve it against this same
    // list. Whether a box shows as checked depends only on its package being in checked.
    items.forEachIndexed { index, item ->
        val entry = item as AppEntry
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(entry.packageName in checked, { if (it) onChecked(index) else onUnchecked(index) })
            Text(entry.label)
        }
    }
}

/** Theme, colour, dynamic colour, stop mode and turbo mode, which needs premium or the trial: else it opens the upgrade page. */
@Composable
fun SettingsView(main: PageCacheViewModel, openUpgrade: () -> Unit) {
    val stop: StopModeViewModel = viewModel { StopModeViewModel(main.repository) }
    val theme = main.pageState.value
    Text(stringResource(R.string.bar_title_settings), style = MaterialTheme.typography.headlineSmall)
    // Each Choices row passes its array index to the update method; for example, picking the
    // second theme calls updateTheme(1).
    Choices(R.array.settings_themes, theme.themeIndex, main::updateTheme)
    Choices(R.array.settings_colors, theme.colorIndex, main::updateColor)
    // Shown only on API 31 and up. The switch's new value is ignored, and updateDynamicColor is
    // called instead.
    if (Build.VERSION.SDK_INT >= 31) Toggle(R.string.settings_dynamic_color, theme.dynamicColor) { main.updateDynamicColor() }
    Choices(R.array.settings_stop_modes, stop.stopMode.intValue, stop::updateStopMode)
    // While main.busy is false, the switch only opens the upgrade page and turbo stays as it was.
    // When busy is true, the new value goes to updateTurboMode.
    Toggle(R.string.settings_turbo_mode, stop.turbo.value) { if (!main.busy.value) openUpgrade() else stop.updateTurboMode(it) }
}

@Composable
fun Choices(names: Int, chosen: Int, choose: (Int) -> Unit) {
    // A chosen index outside the array leaves every button unselected.
    stringArrayResource(names).forEachIndexed { index, name ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(index == chosen, { choose(index) })
            Text(name)
        }
    }
}

@Composable
fun Toggle(name: Int, on: Boolean, change: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(on, change)
        Text(stringResource(name))
    }
}

/** The stopped apps a day for the last seven days, the pages by day, and clearing it all. */
@Composable
fun HistoryView(main: PageCacheViewModel, openDay: (Int) -> Unit) {
    val context = LocalContext.current
    // One IntArrayState per store owner, loaded again by the effect each time the history page
    // enters composition.
    val counts: IntArrayState = viewModel { IntArrayState(context.applicationContext, main.repository) }
    LaunchedEffect(counts) { counts.load() }
    var confirm by remember { mutableStateOf(false) }
    Text(stringResource(R.string.bar_title_history), style = MaterialTheme.typography.headlineSmall)
    // The seven counts joined with spaces, for example 0 2 0 1 0 0 3.
    Text(counts.state.value.joinToString(" "))
    // A row's index is the day passed on, so this array's order decides which day filter each page
    // uses.
    stringArrayResource(R.array.history_screen_pages).forEachIndexed { index, title ->
        Text(title, Modifier.clickable { openDay(index) }.padding(vertical = 12.dp))
    }
    // Clearing takes two taps: the first shows the confirmation and the second clears. confirm
    // uses plain remember, so a rotation drops a pending confirmation.
    if (!confirm) {
        Button({ confirm = true }) { Text(stringResource(R.string.history_screen_dialog_btn_clear)) }
    } else {
        Text(stringResource(R.string.history_screen_dialog_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.history_screen_dialog_msg))
        Row {
            TextButton({ confirm = false }) { Text(stringResource(R.string.btn_text_cancel)) }
            TextButton({
                confirm = false
                // clearAllHistory also reloads the counts itself, so the line above updates
                // without another load call.
                counts.clearAllHistory()
            }) { Text(stringResource(R.string.history_screen_dialog_btn_clear)) }
        }
    }
}

@Composable
fun HistoryDayView(main: PageCacheViewModel, day: Int) {
    val context = LocalContext.current
    // Keyed by day, so each history page keeps its own UsageState.
    val usage: UsageState = viewModel(key = "day $day") { UsageState(context.applicationContext, main.repository, day) }
    LaunchedEffect(usage) { usage.load() }
    // day indexes the same array as HistoryView's rows; a value past its end would throw.
    Text(stringArrayResource(R.array.history_screen_pages)[day], style = MaterialTheme.typography.headlineSmall)
    Text("${usage.total.intValue}")
    for (entry in usage.entries.value) Text("${entry.label}: ${entry.count}", Modifier.padding(vertical = 8.dp))
}

/** A list of apps with a checkbox a row, and the kill action for the checked ones; a missing permission opens its page. */
@Composable
fun PackView(main: PageCacheViewModel, packs: PackManagerViewModel, title: Int, onMissingPermission: () -> Unit) {
    Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)
    // Collected as state, so a kill run's start and end recompose the page.
    val applying by packs.applying.collectAsState()
    if (packs.loading.value || applying) LinearProgressIndicator(Modifier.fillMaxWidth())
    // When not null, selection is an index into the stop-mode names.
    packs.selection.value?.let { Text(stringArrayResource(R.array.settings_stop_modes)[it]) }
    // Disabled while a run is applying or when nothing is selected, so a second run can't start on
    // top of the first.
    Button({
        // Stop mode 2 is none chosen yet: no run.
        if (packs.mode != 2) packs.startKillRun(main.pageState.value, packs.mode) { onMissingPermission() }
    }, enabled = packs.selectedItems.isNotEmpty() && !applying) { Text(stringResource(R.string.btn_text_stop)) }
    AppChecklist(packs.apps, packs.selectedItems, packs::onAppChecked, packs::onAppUnchecked)
}

/** The start-up pages: the intro, the notification permission, and the policy text; finishing opens Home. */
@Composable
fun StartupView(main: PageCacheViewModel, done: () -> Unit) {
    val startup: StartupViewModel = viewModel { StartupViewModel() }
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), startup::handleLaunchResult)
    var page by rememberSaveable { mutableStateOf(0) }
    // Once the permission has been asked, the notification page moves on.
    if (startup.launchRequested.value && page == 1) page = 2
    // While a permission request is marked, back resets it instead of leaving the page.
    BackHandler(startup.launchRequested.value, startup::resetLaunchState)
    when (page) {
        0 -> {
            Image(painterResource(R.drawable.ic_app_icon), null, Modifier.size(96.dp))
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.startup_screen_description_1))
        }
        1 -> {
            Image(painterResource(R.drawable.ic_startup_notification), null, Modifier.size(96.dp))
            Text(stringResource(R.string.startup_screen_title_2), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.startup_screen_description_2))
        }
        else -> {
            Image(painterResource(R.drawable.ic_startup_done), null, Modifier.size(96.dp))
            Text(stringResource(R.string.startup_screen_title_3), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.startup_screen_description_3))
            Text(stringResource(R.string.startup_screen_policy_text_1), style = MaterialTheme.typography.labelMedium)
            Text(stringResource(R.string.startup_screen_policy_text_2), style = MaterialTheme.typography.labelMedium)
        }
    }
    Button({
        when (page) {
            0 -> page = 1
            // Page 1 doesn't advance here; it moves to page 2 through the launchRequested check
            // above.
            1 -> ask.launch("android.permission.POST_NOTIFICATIONS")
            else -> startup.finish(main, done)
        }
    }, Modifier.fillMaxWidth()) {
        // page only takes 0, 1 or 2, which pick Next, Allow and Start in that order.
        Text(stringResource(listOf(R.string.next, R.string.startup_screen_btn_allow, R.string.startup_screen_btn_start)[page]))
    }
}

/** The permissions that kill runs need, each opening its Settings page, checked again on resume; continue goes back. */
@Composable
fun PermissionsView(back: () -> Unit) {
    val context = LocalContext.current
    val permissions: PermissionsViewModel = viewModel { PermissionsViewModel(context.applicationContext) }
    // Runs check on every resume, so a permission granted in Settings shows once the user comes
    // back. onPauseOrDispose is required by the API and has nothing to undo.
    LifecycleResumeEffect(permissions) {
        permissions.check()
        onPauseOrDispose { }
    }
    val state = permissions.state.value
    Text(stringResource(R.string.bar_title_permission), style = MaterialTheme.typography.headlineSmall)
    // Each button is enabled only while its permission is still missing.
    Button(permissions::openAccessibilitySettings, enabled = !state.accessibility) { Text(stringResource(R.string.permission_accessibility)) }
    Button(permissions::openPipSettings, enabled = !state.pip) { Text(stringResource(R.string.permission_pip)) }
    Button(permissions::openUsageAccessSettings, enabled = !state.usageAccess) { Text(stringResource(R.string.permission_usage_access)) }
    Button(permissions::openOverlaySettings, enabled = !state.overlay) { Text(stringResource(R.string.permission_overlay)) }
    // Continue is always enabled, whether or not the permissions were granted.
    TextButton(back) { Text(stringResource(R.string.btn_text_continue)) }
}

/** The upgrade page: the price, Buy, its messages, and the way to the trial. */
@Composable
fun UpgradeView(openTryPremium: () -> Unit) {
    val context = LocalContext.current
    val billing: BillingState = viewModel { BillingState(context.applicationContext) }
    Text(stringResource(R.string.bar_title_upgrade), style = MaterialTheme.typography.headlineSmall)
    Text(stringResource(R.string.no_upgrade_title))
    Text(billing.price.value)
    if (billing.message.value.isNotEmpty()) Text(billing.message.value, color = MaterialTheme.colorScheme.error)
    // A context that isn't an Activity passes null to buy.
    Button({ billing.buy(context as? Activity) }, enabled = !billing.loading.value) { Text(stringResource(R.string.btn_text_buy)) }
    TextButton(openTryPremium) { Text(stringResource(R.string.bar_title_try_premium)) }
}

/** The try-premium page: a rewarded ad gives three hours of premium. */
@Composable
fun TryPremiumView(main: PageCacheViewModel) {
    val ads: AdHolder = viewModel { AdHolder(main.repository) }
    Text(stringResource(R.string.bar_title_try_premium), style = MaterialTheme.typography.headlineSmall)
    // message is a string resource id, and null shows no message.
    ads.message.value?.let { Text(stringResource(it)) }
    Button({ ads.watchAd(main) }, enabled = !ads.loading.value) { Text(stringResource(R.string.btn_text_watch_ad)) }
}

/** The More page: feedback, about and settings, each with its line of details. */
@Composable
fun MoreView(open: (Page) -> Unit) {
    Text(stringResource(R.string.bar_title_more), style = MaterialTheme.typography.headlineSmall)
    // Rows appear in this list's order: feedback, about, settings.
    for ((page, title, details) in listOf(
        Triple(Page.FEEDBACK, R.string.bar_title_feedback, R.string.more_screen_feedback_details),
        Triple(Page.ABOUT, R.string.bar_title_about, R.string.more_screen_about_details),
        Triple(Page.SETTINGS, R.string.bar_title_settings, R.string.more_screen_settings_details),
    )) {
        Column(Modifier.fillMaxWidth().clickable { open(page) }.padding(vertical = 12.dp)) {
            Text(stringResource(title))
            Text(stringResource(details), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The feedback form: subject and body, each with its error when left blank. */
data class FeedbackForm(val subject: String = "", val body: String = "", val subjectError: Boolean = false, val bodyError: Boolean = false)

@Composable
fun FeedbackView() {
    val context = LocalContext.current
    /**
     * Plain remember: the form's text is lost when the activity is recreated.
     */
    val form = remember { mutableStateOf(FeedbackForm()) }
    Text(stringResource(R.string.bar_title_feedback), style = MaterialTheme.typography.headlineSmall)
    /**
     * Typing clears that field's error flag.
     */
    OutlinedTextField(form.value.subject, { form.value = form.value.copy(subject = it, subjectError = false) }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.feedback_subject)) }, isError = form.value.subjectError)
    OutlinedTextField(form.value.body, { form.value = form.value.copy(body = it, bodyError = false) }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.feedback_body)) }, isError = form.value.bodyError, minLines = 4)
    /**
     * The app's version name goes in as message and is appended to the body.
     */
    Button({ sendFeedback(context, PackageUtils.getVersionName(context.packageManager, context.packageName), form) }) {
        Text(stringResource(R.string.btn_text_send))
    }
}

/** A blank subject or body sets its error and sends nothing; else the e-mail app gets the feedback. */
fun sendFeedback(context: Context, message: String, form: MutableState<FeedbackForm>) {
    // The subject is checked first, so when both are blank only the subject shows an error. The
    // body's error appears only once the subject is filled.
    if (form.value.subject.isBlank()) {
        form.value = form.value.copy(subjectError = true)
    } else if (form.value.body.isBlank()) {
        form.value = form.value.copy(bodyError = true)
    } else {
        val applicationContext = context.applicationContext
        try {
            // ACTION_SENDTO with a mailto: URI matches only apps that handle e-mail.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, form.value.subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, form.value.body + "" + message + "")
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no e-mail app this throws ActivityNotFoundException, which the catch below
            // turns into a toast instead of a crash.
            applicationContext.startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Sorry!, No email app found", Toast.LENGTH_SHORT).show()
        }
    }
}

/** The About page: the app's name and version. */
@Composable
fun AboutView() {
    val context = LocalContext.current
    Text(stringResource(R.string.bar_title_about), style = MaterialTheme.typography.headlineSmall)
    Text(stringResource(R.string.app_name))
    Text(PackageUtils.getVersionName(context.packageManager, context.packageName))
}

/**
 * Four primary-colour seeds, picked by theme.colorIndex.
 */
private val colorSeeds = listOf(Color(0xFF3F51B5), Color(0xFF009688), Color(0xFFE91E63), Color(0xFFFF9800))

/** Theme mode 0 is dark, 1 light, any other follows the system; dynamic colour needs Android 12. */
@Composable
fun AppTheme(theme: ThemeConfig, content: @Composable () -> Unit) {
    val dark = when (theme.themeIndex) {
        0 -> true
        1 -> false
        else -> isSystemInDarkTheme()
    }
    val context = LocalContext.current
    // Out-of-range indices are clamped: 7 picks the last seed and -1 picks the first.
    val seed = colorSeeds[theme.colorIndex.coerceIn(colorSeeds.indices)]
    val colors = when {
        // Dynamic colour wins only when it is enabled and the device runs API 31 or later.
        // Otherwise the seed sets the primary colour of a dark or light scheme.
        theme.dynamicColor && Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme(primary = seed)
        else -> lightColorScheme(primary = seed)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
