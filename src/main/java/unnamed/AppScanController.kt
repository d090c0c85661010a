/*
 * Runs a kill run while showing its progress in an overlay window. startScan creates the run and
 * launches show on the main thread. show adds the overlay, follows the run's current package and
 * done count, runs the scan on the IO dispatcher, and then calls activityListener. stopScan
 * cancels all of this, removes the overlay and sends the run's results; the scan and panel fields
 * are what the two methods share.
 */
package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.os.ResultReceiver
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.snapshotFlow
import com.nordator.appkiller.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kill run without PiP: the same run as the PiP window's, shown in an overlay window over
 * the app-details pages, with a NEXT button in manual mode.
 */
class AppScanController(private val context: Context) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs on the
     * main thread without dispatching again when the code is already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var scan: PackScan? = null
    private var panel: LinearLayout? = null

    fun startScan(packs: List<String>, turbo: Boolean, auto: Boolean, panelListener: PanelListener, activityListener: ActivityListener) {
        val run = PackScan(context, packs, turbo, auto)
        scan = run
        scope.launch { show(run, panelListener, activityListener) }
    }

    private suspend fun show(run: PackScan, panelListener: PanelListener, activityListener: ActivityListener) {
        val packs = run.packs
        val auto = run.auto
        val progress = TextView(context)
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xEE202020.toInt())
            progress.setTextColor(0xFFFFFFFF.toInt())
            addView(progress)
            if (!auto) addView(Button(context).apply {
                setText(R.string.next)
                setOnClickListener { panelListener(run) }
            })
        }
        panel = view
        // TYPE_APPLICATION_OVERLAY needs the permission to draw over other apps.
        // FLAG_NOT_FOCUSABLE lets key input go to the windows behind the overlay.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.END }
        windowManager.addView(view, params)
        scope.launch {
            // Emits again whenever the current package or the done count changes. With 10 packs, 3
            // done and a current app, the text is its label, a line break and "3 / 10". With no
            // current package the label is empty.
            snapshotFlow { run.current.value to run.done.intValue }.collect { (pkg, done) ->
                val label = pkg?.let { PackageUtils.INSTANCE.getAppLabel(context.packageManager, it) } ?: ""
                progress.text = "$label\n$done / ${packs.size}"
            }
        }
        withContext(Dispatchers.IO) { run.run() }
        // Reached only after the run returns, back on the main thread.
        activityListener()
    }

    /** Ends the run if it still goes, closes the overlay and sends the results. */
    fun stopScan(resultReceiver: ResultReceiver?) {
        // Results are sent, with code 0, only when a scan was started on this controller.
        scope.cancel()
        panel?.let { windowManager.removeView(it) }
        panel = null
        scan?.let { resultReceiver?.send(0, it.results()) }
        scan = null
    }
}

/** Kind 17: the overlay's NEXT button: the page on screen is handled. */
class PanelListener(private val kind: Int) : (PackScan) -> Unit {
    override fun invoke(scan: PackScan) = scan.next(true)
}
