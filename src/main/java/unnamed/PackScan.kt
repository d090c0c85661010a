package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.nordator.appkiller.services.AppAccessService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One kill run, shared by the PiP and overlay paths: each package's app-details page opens in
 * turn and the run waits until the page is handled, by the user's NEXT in manual mode or by the
 * accessibility service in auto mode. Turbo mode skips the pause that lets a page settle after an
 * auto click. A package whose page does not open, or that cannot be stopped, is invalid.
 */
class PackScan(private val context: Context, val packs: List<String>, private val turbo: Boolean, val auto: Boolean) {
    val current = mutableStateOf<String?>(null)
    val done = mutableIntStateOf(0)
    val invalid = ArrayList<String>()

    /** Auto mode, for the page on screen: 0 force stop to click, 1 its confirmation, 2 handled. */
    @Volatile
    var step = 0
    private val handled = Channel<Boolean>(Channel.UNLIMITED)

    /** The page on screen is handled: its app stopped, or not stoppable. */
    fun next(stopped: Boolean) {
        handled.trySend(stopped)
    }

    suspend fun run() {
        if (auto) AppAccessService.pending = this
        try {
            for (pkg in packs) {
                step = 0
                withContext(Dispatchers.Main) { current.value = pkg }
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val opened = runCatching { context.startActivity(intent) }.isSuccess
                if (!(opened && handled.receive())) invalid.add(pkg)
                withContext(Dispatchers.Main) { done.intValue++ }
                if (auto && !turbo) delay(500)
            }
        } finally {
            if (AppAccessService.pending === this) AppAccessService.pending = null
        }
    }

    /** The results bundle: the run's packages handled so far and the invalid ones among them. */
    fun results() = Bundle().apply {
        putStringArrayList("all_packs", ArrayList(packs.subList(0, done.intValue)))
        putStringArrayList("invalid_packs", ArrayList(invalid))
    }
}
