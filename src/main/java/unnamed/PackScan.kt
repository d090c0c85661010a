/*
 * Drives a sequence of app-details pages and hands each page's outcome from the UI or the
 * accessibility side to the suspended loop in run() through an unbounded channel. The Compose
 * states current and done are written on the main thread so screens that observe them recompose,
 * while step and the stop flag are volatile for reads from other threads. The companion's
 * inProgress lets other components reach the active run, and the preferences running flag is true
 * only while run() is active. results() slices packs by done, so it reflects only the pages
 * counted so far.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One kill run, shared by the PiP and overlay paths: each package's app-details page opens in
 * turn and the run waits until the page is handled, by the user's NEXT in manual mode or by the
 * accessibility service in auto mode. Turbo mode skips the pause that lets a page settle after an
 * auto click. A package whose page does not open, or that cannot be stopped, is invalid. While it
 * runs, the running flag is set, so the widget's tap stops it.
 */
class PackScan(private val context: Context, val packs: List<String>, private val turbo: Boolean, val auto: Boolean) {
    /**
     * The package whose page is on screen; null until the first page opens.
     */
    val current = mutableStateOf<String?>(null)
    /**
     * Counts the pages finished, including invalid ones. It is the prefix length that results()
     * uses.
     */
    val done = mutableIntStateOf(0)
    val invalid = ArrayList<String>()

    /** Auto mode, for the page on screen: 0 force stop to click, 1 its confirmation, 2 handled. */
    @Volatile
    var step = 0
    /**
     * UNLIMITED capacity means trySend in next() and stop() always succeeds without suspending, so
     * plain callbacks can call them.
     */
    private val handled = Channel<Boolean>(Channel.UNLIMITED)
    @Volatile
    private var stopped = false

    /** The page on screen is handled: its app stopped, or not stoppable. */
    fun next(stopped: Boolean) {
        // The value arrives at handled.receive() in run(), and false puts the package on screen
        // into invalid.
        handled.trySend(stopped)
    }

    /** Ends the run at the page on screen; the packages not reached stay out of its results. */
    fun stop() {
        // The flag is set before the wake-up value is sent, so when receive() returns the loop
        // already sees stopped and breaks.
        stopped = true
        handled.trySend(false)
    }

    suspend fun run() {
        // Replaces any earlier run as the one the stop link and the accessibility service act on.
        inProgress = this
        val repository = (EntryPointLookup.get(context, PreferencesEntryPoint::class.java) as AppSingletonComponent).preferencesRepositoryProvider.get()
        repository.setValue(ComposeAppUtils.isRunning, true)
        try {
            for (pkg in packs) {
                step = 0
                // Compose state is written on Main. The page is launched only after current names
                // it.
                withContext(Dispatchers.Main) { current.value = pkg }
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Any throwable from startActivity, such as no activity handling the intent,
                // counts as not opened instead of ending the run.
                val opened = runCatching { context.startActivity(intent) }.isSuccess
                // The && short-circuits: a page that did not open is not waited on and goes
                // straight to invalid.
                val stoppable = opened && handled.receive()
                // A stopped page is neither counted in done nor added to invalid, so it stays out
                // of results().
                if (stopped) break
                if (!stoppable) invalid.add(pkg)
                withContext(Dispatchers.Main) { done.intValue++ }
                // The 500 ms pause applies only to auto mode without turbo, and it comes after
                // done has been updated.
                if (auto && !turbo) delay(500)
            }
        } finally {
            // The identity check keeps a newer run that already replaced inProgress from being
            // cleared by this one.
            if (inProgress === this) inProgress = null
            // NonCancellable lets the running flag be reset even when run() ends by cancellation.
            withContext(NonCancellable) { repository.setValue(ComposeAppUtils.isRunning, false) }
        }
    }

    /** The results bundle: the run's packages handled so far and the invalid ones among them. */
    fun results() = Bundle().apply {
        // With five packs and a stop on the third page after two were handled, done is 2, so
        // all_packs holds the first two. ArrayList makes a copy of the subList view.
        putStringArrayList("all_packs", ArrayList(packs.subList(0, done.intValue)))
        putStringArrayList("invalid_packs", ArrayList(invalid))
    }

    companion object {
        /** The run in progress: the stop link ends it, and in auto mode the accessibility service works for it. */
        @Volatile
        var inProgress: PackScan? = null
    }
}
