/*
 * Drives the force-stop clicks of an auto-mode kill run from accessibility events. Each event
 * reads the run in progress and acts by its step: at 0 it looks for the force-stop button, and at
 * 1 for the confirmation. The step only moves on when a click is accepted, so if a click fails, a
 * later event tries it again. Buttons are looked up in the package of the active window.
 */
package com.nordator.appkiller.services

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import unnamed.AccessibilityNodeFinder
import unnamed.ActionKind
import unnamed.ActionRequest
import unnamed.PackScan

/**
 * Auto mode's hands: on the app-details page that a kill run opened, clicks the force-stop
 * button and then its confirmation, found by the Settings app's own texts or by view id.
 */
class AppAccessService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Manual runs, and the case with no run at all, leave every event unhandled.
        val scan = PackScan.inProgress?.takeIf { it.auto } ?: return
        val root = rootInActiveWindow ?: return
        val page = root.packageName?.toString() ?: return
        when (scan.step) {
            0 -> {
                val button = AccessibilityNodeFinder.findClickableNode(
                    ActionRequest(this, root, ActionKind.FORCE_STOP, page, FORCE_STOP_TEXTS, FORCE_STOP_IDS, false)
                ) ?: return
                // A disabled button: the app is not running, so it cannot be stopped.
                if (!button.isEnabled) {
                    // Step 2 matches neither branch, so later events on this page are ignored. The
                    // step is set before next is called.
                    scan.step = 2
                    scan.next(false)
                } else if (button.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    scan.step = 1
                }
            }
            1 -> {
                val confirm = AccessibilityNodeFinder.findClickableNode(
                    ActionRequest(this, root, ActionKind.CONFIRM, page, CONFIRM_TEXTS, CONFIRM_IDS, false)
                ) ?: return
                if (confirm.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    scan.step = 2
                    scan.next(true)
                }
            }
        }
    }

    override fun onInterrupt() {
    }

    companion object {
        /**
         * These are names of string resources in the page's package. The view ids below are used
         * when the texts don't match.
         */
        private val FORCE_STOP_TEXTS = listOf("force_stop")
        private val FORCE_STOP_IDS = listOf("com.android.settings:id/force_stop_button", "com.android.settings:id/button3")
        private val CONFIRM_TEXTS = listOf("dlg_ok")
        private val CONFIRM_IDS = listOf("android:id/button1")
    }
}
