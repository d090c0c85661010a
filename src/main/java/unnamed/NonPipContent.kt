/*
 * Provides a full-screen Compose surface that shows only the app's name string, with 16 dp of
 * padding.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordator.appkiller.R

val nonPipContent: @Composable () -> Unit = {
    Surface(Modifier.fillMaxSize()) { Text(stringResource(R.string.app_name), Modifier.padding(16.dp)) }
}
