/*
 * Robolectric tests of the automatic run, in which the accessibility service clicks force stop and
 * its confirmation in fake window trees. Each test starts PipActivity in auto and turbo mode for
 * one package, waits for the scan to reach it, and collects the result bundle through a
 * ResultReceiver. show installs a root and fires a content-changed event so the service inspects
 * it. Clicks are read back from the node shadows.
 */
package com.nordator.appkiller

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.nordator.appkiller.services.AppAccessService
import com.nordator.appkiller.ui.activities.pip.PipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager
import unnamed.AccessibilityNodeFinder
import unnamed.PackScan

@RunWith(RobolectricTestRunner::class)
class AutoModeTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication()
    private var results: Bundle? = null
    private lateinit var service: AppAccessService

    /** A root whose view-id lookup searches its children, as the framework does for a live window. */
    class Root : AccessibilityNodeInfo() {
        val kids = ArrayList<AccessibilityNodeInfo>()
        override fun findAccessibilityNodeInfosByViewId(viewId: String): MutableList<AccessibilityNodeInfo> =
            kids.filter { it.viewIdResourceName == viewId }.toMutableList()
    }

    /**
     * Each node goes into kids for the view-id lookup and into the shadow's children for walking
     * the tree by text.
     */
    private fun tree(vararg nodes: AccessibilityNodeInfo) = Root().apply {
        setSource(View(app))
        packageName = "com.android.settings"
        nodes.forEach { kids.add(it); shadowOf(this).addChild(it) }
    }

    /**
     * Nodes are clickable, and enabled unless the caller says otherwise.
     */
    private fun node(text: String? = null, id: String? = null, enabled: Boolean = true) = AccessibilityNodeInfo.obtain(View(app)).apply {
        this.text = text
        viewIdResourceName = id
        isClickable = true
        isEnabled = enabled
    }

    private fun clicked(node: AccessibilityNodeInfo) = shadowOf(node).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK)

    @Before
    fun startAutoRun() {
        // resolvedStrategies is static and outlives a single test. Clearing it stops a strategy
        // resolved in one test from steering the next.
        AccessibilityNodeFinder.resolvedStrategies.clear()
        service = Robolectric.buildService(AppAccessService::class.java).create().get()
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                results = resultData
            }
        }
        val intent = Intent(app, PipActivity::class.java)
            .putStringArrayListExtra("all_packs", arrayListOf("com.example.one"))
            .putExtra("auto_mode", true)
            .putExtra("turbo_mode", true)
            .putExtra("results", receiver)
        // Entering picture-in-picture starts the run, and the wait ends once the scan's current
        // package is the one given.
        Robolectric.buildActivity(PipActivity::class.java, intent).setup().get().onPictureInPictureModeChanged(true, Configuration())
        assertTrue(idleUntil { PackScan.inProgress?.current?.value == "com.example.one" })
    }

    private fun show(root: AccessibilityNodeInfo) {
        shadowOf(service).setRootInActiveWindow(root)
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED))
    }

    @Test
    fun clicksForceStopAndItsConfirmationFoundByTheSettingsTexts() {
        install("com.android.settings", launchable = false)
        // getIdentifier maps force_stop to 1 and dlg_ok to 2. getString turns 1 into "Force stop"
        // and anything else into "OK", so the texts the service looks up match the nodes below.
        ShadowPackageManager.resources["com.android.settings"] = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getIdentifier(name: String, defType: String, defPackage: String) = when (name) {
                "force_stop" -> 1
                "dlg_ok" -> 2
                else -> 0
            }
            override fun getString(id: Int) = if (id == 1) "Force stop" else "OK"
        }
        // The text sits on a label inside the button: its nearest clickable ancestor is clicked.
        val button = node().apply { shadowOf(this).addChild(node("Force stop").apply { isClickable = false }) }
        // The button sits next to an unrelated clickable node.
        show(tree(node("Storage"), button))
        assertTrue(clicked(button))
        val ok = node("OK")
        // The confirmation shows Cancel next to OK, and OK carries the looked-up confirmation
        // text.
        show(tree(node("Cancel"), ok))
        assertTrue(clicked(ok))
        assertTrue(idleUntil { results != null })
        // The single package is reported as run and none as invalid.
        assertEquals(listOf("com.example.one"), results!!.getStringArrayList("all_packs"))
        assertEquals(emptyList<String>(), results!!.getStringArrayList("invalid_packs"))
    }

    @Test
    fun clicksForceStopAndItsConfirmationFoundByViewId() {
        // No settings resources are faked here, and "Stop now" and "Yes" match no looked-up text,
        // so these nodes can only be found by their ids.
        val button = node("Stop now", "com.android.settings:id/button3")
        show(tree(node("Open", "com.android.settings:id/button1"), button))
        assertTrue(clicked(button))
        val ok = node("Yes", "android:id/button1")
        show(tree(ok))
        assertTrue(clicked(ok))
        assertTrue(idleUntil { results != null })
        assertEquals(emptyList<String>(), results!!.getStringArrayList("invalid_packs"))
    }

    @Test
    fun aDisabledForceStopMakesThePackageInvalid() {
        // A disabled force stop is not clicked, and the package is reported as invalid.
        val button = node("Stop now", "com.android.settings:id/force_stop_button", enabled = false)
        show(tree(button))
        assertTrue(!clicked(button))
        assertTrue(idleUntil { results != null })
        assertEquals(listOf("com.example.one"), results!!.getStringArrayList("invalid_packs"))
    }
}
