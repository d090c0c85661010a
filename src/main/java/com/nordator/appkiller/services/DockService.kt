/*
 * Shows a floating dock button and a small image as overlay windows above other apps, driven from
 * a service. onCreate builds a ComposeView and attaches lifecycle, view-model and saved-state
 * owners and a dedicated Recomposer, because no activity supplies them. The first onStartCommand
 * with a non-null intent adds both overlay windows and fills the dock's state with its color,
 * layout params, window manager and coroutine scope. onDestroy removes whichever windows were
 * added, cancels the recomposer and clears the view-model store.
 */
package com.nordator.appkiller.services

import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.nordator.appkiller.R
import dock.DockButton
import dock.DockState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import overlay.OverlayLifecycleOwner

class DockService : LifecycleService() {

    lateinit var composeView: ComposeView

    private val primaryState = DockState()
    private val secondaryState = DockState()

    lateinit var vmStore: ViewModelStore
    /**
     * Set on the first start that carries an intent and never reset, so the overlay windows are
     * added at most once per service instance.
     */
    var started = false
    private var plateView: View? = null
    private lateinit var recomposer: Recomposer

    override fun onCreate() {
        super.onCreate()

        val lifecycleOwner = OverlayLifecycleOwner()
        vmStore = ViewModelStore()
        composeView = ComposeView(this)

        // An overlay window has no activity, so the view tree owners are attached by hand.
        composeView.setViewTreeLifecycleOwner(lifecycleOwner)
        composeView.setViewTreeViewModelStoreOwner(object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore
                get() = vmStore
        })
        composeView.setViewTreeSavedStateRegistryOwner(lifecycleOwner)

        // The composition is driven by its own recomposer on the UI thread.
        val uiContext = AndroidUiDispatcher.CurrentThread
        val recomposeScope = CoroutineScope(uiContext)
        recomposer = Recomposer(uiContext)

        // Storing the recomposer under this tag makes the ComposeView use it as its parent
        // composition context rather than creating one from the window.
        composeView.setTag(R.id.androidx_compose_ui_view_composition_context, recomposer)

        recomposeScope.launch {
            recomposer.runRecomposeAndApplyChanges()
        }
    }

    override fun onDestroy() {
        // The view is attached only after a start with an intent, and WindowManager.removeView
        // throws for a view it does not hold.
        if (composeView.isAttachedToWindow) {
            windowManager.removeView(composeView)
        }
        // plateView stays null if no start added the windows, so nothing is removed then.
        plateView?.let { windowManager.removeView(it) }
        // Cancelling the recomposer ends its recompose loop, and with it the launch in onCreate.
        recomposer.cancel()

        vmStore.clear()

        super.onDestroy()

    }


    /**
     * Resolved on each access rather than cached.
     */
    private val windowManager: WindowManager
        get() = getSystemService(WINDOW_SERVICE) as WindowManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A second start while the dock is shown adds nothing: its views are already attached.
        if (!started) intent?.let {
            started = true
            // The default -1 has every bit set, which as an ARGB int is opaque white.
            val color = it.getIntExtra("dock_color", -1)

            val params = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // With CENTER_VERTICAL gravity, y is an offset from the vertical center, so -400 lifts
            // the dock 400 px above the middle of the right edge.
            params.y = -400

            val plateParams = WindowManager.LayoutParams(
                200, 200,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            plateParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // With BOTTOM gravity, y = 100 raises the 200 by 200 plate 100 px above the bottom
            // edge, centered horizontally.
            plateParams.y = 100
            plateParams.x = 0


            val plate = ImageView(this).apply {
                setImageResource(R.drawable.dot)
                // The plate is added hidden; DockButton receives it as plateTarget.
                visibility = View.GONE
            }

            windowManager.addView(plate, plateParams)
            plateView = plate

            // These assignments sit in the composable body, so they run again on every
            // recomposition of this content; params is the same object the window is added with
            // below.
            composeView.setContent {
                secondaryState.color = Color(color)
                secondaryState.baseLayoutParams = params
                secondaryState.lifeCycleScope = lifecycleScope
                secondaryState.windowManager = windowManager

                DockButton(
                    dockState = secondaryState,
                    plateTarget = plate
                )
            }

            windowManager.addView(composeView, params)

        }

        // After a kill, the system may restart the service with a null intent, and the let block
        // then adds no windows.
        return START_STICKY
    }

}
