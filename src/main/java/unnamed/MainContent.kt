package unnamed

import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.material3.Text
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
enum class Page { HOME, RUNNING_APPS }

@Composable
fun MainScreen(viewModel: PageCacheViewModel) {
    val memory: MemoryUsageViewModel = viewModel()
    var page by rememberSaveable { mutableStateOf(Page.HOME) }
    BackHandler(page != Page.HOME) { page = Page.HOME }
    AppTheme(viewModel.pageState.value) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
                when (page) {
                    Page.HOME -> HomeView(memory) { page = it }
                    Page.RUNNING_APPS -> RunningAppsView(memory)
                }
            }
        }
    }
}

@Composable
fun HomeView(memory: MemoryUsageViewModel, open: (Page) -> Unit) {
    val activity = LocalContext.current as Activity
    LaunchedEffect(memory) {
        memory.refreshRunningApps()
        memory.refreshMemoryUsage()
    }
    val stats by memory.memoryInfoState.collectAsState()
    val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val permission = remember(lifecycle) { PermissionUtils.notificationPermissionState(activity) }
    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
    if (memory.isRefreshing.value) LinearProgressIndicator(Modifier.fillMaxWidth())
    if (permission == PermissionState.DENIED) Text(stringResource(R.string.notification_home_warning), color = MaterialTheme.colorScheme.error)
    Text("${stats.percent}%", style = MaterialTheme.typography.headlineMedium)
    LinearProgressIndicator({ stats.percent / 100f }, Modifier.fillMaxWidth())
    Text("${stringResource(R.string.home_screen_used_ram)}: ${stats.usedText} / ${stats.totalText}")
    Text("${stringResource(R.string.home_screen_free_ram)}: ${stats.freeText}")
    Text(stringResource(R.string.home_screen_app_manager), Modifier.padding(vertical = 12.dp))
    Text(stringResource(R.string.home_screen_whitelist), Modifier.padding(vertical = 12.dp))
    Text("${stringResource(R.string.home_screen_running_apps)}: ${memory.memoryState.value.size}",
        Modifier.clickable { open(Page.RUNNING_APPS) }.padding(vertical = 12.dp))
}

@Composable
fun RunningAppsView(memory: MemoryUsageViewModel) {
    val pm = LocalContext.current.packageManager
    Text(stringResource(R.string.bar_title_running_apps), style = MaterialTheme.typography.headlineSmall)
    for (pkg in memory.memoryState.value) Text(PackageUtils.INSTANCE.getAppLabel(pm, pkg as String), Modifier.padding(vertical = 8.dp))
}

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
    val seed = colorSeeds[theme.colorIndex.coerceIn(colorSeeds.indices)]
    val colors = when {
        theme.dynamicColor && Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme(primary = seed)
        else -> lightColorScheme(primary = seed)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
