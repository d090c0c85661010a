/*
 * Shared Robolectric helpers for the app's UI tests. install puts fake packages into the shadow
 * package manager, and startMain builds the main activity. idleUntil pumps the main looper until a
 * condition holds. nodes walks the Compose semantics tree of the activity's window, and
 * screenText, click, toggle and clickable read or act on that list by displayed text.
 * ComposeDispatcherRule rebinds Compose's shared UI dispatcher to each test's Choreographer and
 * seeds the started flag, so it wraps every test that draws Compose.
 */
package com.nordator.appkiller

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.view.Choreographer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.util.ReflectionHelpers
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertTrue
import com.nordator.appkiller.ui.activities.main.MainActivity

/** Installs [pkg] in the test's package manager, enabled, set up by [configure], and with a launcher activity when [launchable]. */
fun install(pkg: String, launchable: Boolean = true, configure: PackageInfo.() -> Unit = {}) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        // configure runs last, so it can override the package name and application info set here.
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        configure()
    })
    if (launchable) {
        // The launcher activity is named pkg.Main and gets a MAIN/LAUNCHER filter, which is what a
        // launcher query matches. With launchable false, the package is installed but has no such
        // activity.
        val activity = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}

/**
 * Starts the main activity and waits, as its splash screen does, until the view model is ready and
 * the page has taken the start-up effects, so a later tap is not undone by them.
 */
fun startMain(intent: Intent? = null): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller ->
        assertTrue(idleUntil { controller.get().mainViewModel.let { it.ready && it.pendingItems.isEmpty() } })
    }

/** Runs the main looper, letting background work land, until [done] holds or about five seconds pass. */
fun idleUntil(done: () -> Boolean): Boolean {
    // Each of the 250 rounds advances the looper by 16 ms and sleeps 20 ms of real time, so 250 ×
    // 20 ms gives the five seconds.
    repeat(250) {
        // Compose's own apply notifications run on a main-thread coroutine that does not outlive
        // Robolectric's looper reset between test classes, so state written off the UI is applied here.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return true
        // The real sleep lets work on other threads finish between rounds.
        Thread.sleep(20)
    }
    return false
}

/**
 * Lists every semantics node of the first Compose root in the activity's window, depth first with
 * each parent before its children. The list is empty when the window holds no Compose view.
 */
internal fun nodes(activity: Activity): List<SemanticsNode> {
    // Finds the first view implementing RootForTest by a depth-first search through the view tree.
    fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    val all = ArrayList<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all.add(node)
        node.children.forEach(::walk)
    }
    // The unmerged tree keeps each text on its own node, which click and field rely on when they
    // match a child's text.
    root(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return all
}

/** The texts that the activity's Compose screen shows, in semantics order. */
fun screenText(activity: Activity): List<String> =
    nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

/**
 * A node matches only when one of its Text entries equals text exactly.
 */
private fun SemanticsNode.hasText(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** Clicks the clickable node that shows [text], then lets the screen settle. */
fun click(activity: Activity, text: String) {
    // Either the node showing the text or a node whose direct child shows it qualifies, as long as
    // it has OnClick. The first in tree order wins, and first throws NoSuchElementException when
    // none matches.
    val target = nodes(activity).first { node ->
        (node.hasText(text) || node.children.any { it.hasText(text) }) && node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    target.config[SemanticsActions.OnClick].action!!.invoke()
    // idle runs only tasks already due, so callers wait with idleUntil for anything that takes
    // longer.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Toggles the checkbox just before the row text [text], then lets the screen settle. */
fun toggle(activity: Activity, text: String) {
    // This assumes the row's child just before the label is the clickable checkbox; a label at
    // index 0 makes the lookup fail with an index error.
    val row = nodes(activity).first { node -> node.children.any { it.hasText(text) } }
    val at = row.children.indexOfFirst { it.hasText(text) }
    row.children[at - 1].config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether the node that shows [text] can be clicked now. */
fun clickable(activity: Activity, text: String): Boolean = nodes(activity).any { node ->
    (node.hasText(text) || node.children.any { it.hasText(text) }) && node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Disabled) == null
}

/**
 * Compose's UI dispatcher is one per JVM, while Robolectric resets the Choreographer and drops the
 * main looper's queue between tests: each test hands the dispatcher and its frame clock its own
 * Choreographer, clears the marks of dispatches that a reset dropped, and runs what is still queued
 * before its own reset, so every test's views recompose. Unless it is a [firstLaunch] test, the app has started
 * before, so the main activity opens Home.
 */
class ComposeDispatcherRule(private val firstLaunch: Boolean = false) : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            // The Main context's ContinuationInterceptor is the dispatcher itself.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
            val choreographer = Choreographer.getInstance()
            // The fields are set by name through reflection, since the dispatcher offers no setter
            // for them.
            ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
            // The frame clock keeps a choreographer of its own and asks the dispatcher for frames
            // only while the two are the same.
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(dispatcher, "frameClock"), "choreographer", choreographer)
            // A dispatch that the last reset dropped would otherwise keep it from posting again.
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
            val app = RuntimeEnvironment.getApplication() as App
            val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()
            // The started flag is written before the test body, so the activity reads it at
            // start-up and opens Home.
            if (!firstLaunch) runBlocking { repository.setValue(ComposeAppUtils.isAppStarted, true) }
            try {
                base.evaluate()
            } finally {
                // This runs even when the test fails, so a failed test still leaves nothing queued
                // for the next one.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
