package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

@Composable
fun MainScreen(viewModel: PageCacheViewModel) {
    AppTheme(viewModel.pageState.value) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding().padding(16.dp)) {
                Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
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
