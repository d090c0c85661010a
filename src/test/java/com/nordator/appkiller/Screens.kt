package com.nordator.appkiller

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting background work land, until [done] holds or about five seconds pass. */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The texts that the activity's Compose screen shows, in semantics order. */
fun screenText(activity: Activity): List<String> {
    fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    val texts = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
        node.children.forEach(::walk)
    }
    root(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return texts
}
