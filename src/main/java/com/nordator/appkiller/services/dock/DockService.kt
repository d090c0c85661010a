/*
 * Runs a floating dock as system overlay windows driven by Compose from inside a service. onCreate
 * builds a ComposeView with its own lifecycle, view-model and saved-state owners, and starts a
 * recomposer on the UI thread. The first start with an intent adds two overlay windows: a hidden
 * 200×200 icon and the dock content. onDestroy removes both windows, stops the recomposer and
 * clears the view-model store.
 */
package com.nordator.appkiller.services.dock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import dock.DockContent
import dock.DockOwner
import dock.DockStateHolder
import dock.DockViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DockService : LifecycleService() {

    /**
     * Created in onCreate and cleared in onDestroy.
     */
    lateinit var vmStore: ViewModelStore
    lateinit var composeView: ComposeView

    /**
     * Becomes true once the overlay windows have been added, so later starts skip adding them
     * again.
     */
    var isActive = false
    private var iconView: View? = null
    private lateinit var recomposer: Recomposer

    /**
     * Looked up from the system on each access rather than cached.
     */
    val windowManager: WindowManager
        get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun onCreate() {
        super.onCreate()

        val dockLifecycleOwner = DockOwner()
        vmStore = ViewModelStore()

        // The owners are set before the view is attached, because Compose reads them from the view
        // tree when it attaches.
        composeView = ComposeView(this).apply {
            setViewTreeLifecycleOwner(dockLifecycleOwner)
            setViewTreeViewModelStoreOwner(DockViewModelStoreOwner(this@DockService))
            setViewTreeSavedStateRegistryOwner(dockLifecycleOwner)
        }

        // The overlay has no window recomposer of its own, so drive one on the UI thread
        val coroutineContext = AndroidUiDispatcher.CurrentThread
        val scope = CoroutineScope(coroutineContext)
        recomposer = Recomposer(coroutineContext)
        // This tag makes the ComposeView use this recomposer as its parent composition context.
        composeView.setTag(
            androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context,
            recomposer
        )

        scope.launch { recomposer.runRecomposeAndApplyChanges() }
    }

    override fun onDestroy() {
        // Removing a view that was never added throws, so the dock is removed only if attached.
        if(composeView.isAttachedToWindow)
            windowManager.removeView(composeView)
        // Null when no start ever delivered an intent.
        iconView?.let { windowManager.removeView(it) }
        // Cancelling the recomposer ends its recompose loop, and with it the launch in onCreate.
        recomposer.cancel()

        vmStore.clear()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // START_STICKY restarts deliver a null intent, and then no overlay windows are added. A
        // second start while the dock is shown adds nothing: its views are already attached.
        if (!isActive) intent?.apply {
            isActive = true
            val dockColor = getIntExtra("dock_color", Color.WHITE)

            // Wraps its content at the right edge; with vertical centering, y = -400 places it 400
            // px above the centre.
            val dockParams = WindowManager.LayoutParams(
                /* w = */ WindowManager.LayoutParams.WRAP_CONTENT,
                /* h = */ WindowManager.LayoutParams.WRAP_CONTENT,
                /* _type = */ WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                /* _flags = */ WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                /* _format = */ PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                y = -400
            }

            // A fixed 200×200 px window, horizontally centred and 100 px above the bottom edge.
            val iconParams = WindowManager.LayoutParams(
                200,
                200,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                y = 100
                x = 0
            }

            val view = ImageView(this@DockService).apply {
                this.setImageResource(2131230802)
                // Starts hidden; DockContent receives it as backgroundView.
                this.visibility = View.GONE
            }

            windowManager.addView(view, iconParams)
            // Kept so onDestroy can remove this window.
            iconView = view

            // The content is set before the view is added, so it composes once the window
            // attaches.
            composeView.setContent {
                DockContent(
                    dockColor = dockColor,
                    context = this@DockService,
                    params = dockParams,
                    backgroundView = view
                )
            }

            windowManager.addView(composeView, dockParams)
        }

        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * Two separate holders of the same type.
     */
    val dockState = DockStateHolder()
    val dockEvents = DockStateHolder()

    companion object {
        const val SERVICE_ID = 0
    }
}
