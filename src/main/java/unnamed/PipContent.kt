/*
 * Renders the picture-in-picture window. PipContent wraps a composable in the app theme built from
 * the given theme settings. ScanProgress reads the PipViewModel's scan and shows the label of the
 * current app and a done/total count. Because the scan, its current package and its done counter
 * are Compose state, the window redraws as the run advances.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.nordator.appkiller.ui.activities.pip.PipActivity

/** The PiP window's view: the app being stopped and how many of the run are done. */
@Suppress("UNCHECKED_CAST")
class PipContent(themeIndex: Int, colorIndex: Int, dynamicColor: Boolean, activity: PipActivity, turbo: Boolean, auto: Boolean) :
    Function2<Composer, Int, Unit> by (@Composable {
        AppTheme(ThemeConfig(themeIndex, colorIndex, dynamicColor)) {
            ScanProgress((activity.viewModel.value as PipViewModel).scan.value)
        }
    } as Function2<Composer, Int, Unit>)

@Composable
fun ScanProgress(scan: PackScan?) {
    val pm = LocalContext.current.packageManager
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(8.dp)) {
            scan?.current?.value?.let { Text(PackageUtils.INSTANCE.getAppLabel(pm, it)) }
            // With a null scan the surface stays empty. For a scan of 5 packs with 2 done, this
            // shows "2 / 5".
            if (scan != null) Text("${scan.done.intValue} / ${scan.packs.size}")
        }
    }
}
