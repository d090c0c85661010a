/*
 * Keeps four permission flags and a view model that refreshes them and opens the matching system
 * settings pages. check() builds a whole new PermissionsState from PermissionUtils on each call,
 * so Compose observers redraw once per refresh. Each open method tries a specific Settings intent
 * first. When that intent can't resolve or start, it falls back to the general Settings screen, a
 * toast, or nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Which of the permissions that kill runs need are granted. */
data class PermissionsState(
    val accessibility: Boolean = false,
    val pip: Boolean = false,
    val usageAccess: Boolean = false,
    val overlay: Boolean = false,
)

/** The permission page: the permissions' state, checked again on resume, and each one's Settings page. */
class PermissionsViewModel(private val context: Context) : ViewModel() {
    /**
     * All four flags read false until check() first runs.
     */
    val state = mutableStateOf(PermissionsState())

    /**
     * The four checks run one after another on the calling thread, in the field order of
     * PermissionsState.
     */
    fun check() {
        state.value = PermissionsState(
            PermissionUtils.isAccessibilityServiceEnabled(context),
            PermissionUtils.isPipAllowed(context),
            PermissionUtils.hasUsageStatsAccess(context),
            PermissionUtils.canDrawOverlay(context),
        )
    }

    /** The accessibility settings; if they can't be started, the general settings and a toast. */
    fun openAccessibilitySettings() {
        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS").setFlags(1417707520)
        if (runCatching { context.startActivity(intent) }.isFailure) {
            openFallbackSettings()
            // The fallback settings start before the toast appears, so the toast shows over the
            // general settings screen.
            Toast.makeText(context, "Please enable the accessibility service for this app", Toast.LENGTH_SHORT).show()
        }
    }

    /** The app's picture-in-picture settings; when they don't resolve, only a toast. */
    fun openPipSettings() {
        val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS").setData(Uri.parse("package:" + context.packageName)).setFlags(1417707520)
        // A failed start after a successful resolve is swallowed silently, with no toast and no
        // fallback.
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, "Please allow Picture-in-pictures permission for this app", Toast.LENGTH_SHORT).show()
        } else {
            runCatching { context.startActivity(intent) }
        }
    }

    /** Usage access for the app, else for all apps: the first that resolves; none opens nothing. */
    fun openUsageAccessSettings() {
        val intents = listOf(
            Intent("android.settings.USAGE_ACCESS_SETTINGS").setData(Uri.parse("package:" + context.packageName)).setFlags(1417707520),
            Intent("android.settings.USAGE_ACCESS_SETTINGS").setFlags(1417707520),
        )
        val chosen = intents.firstOrNull { it.resolveActivity(context.packageManager) != null }
        if (chosen != null) runCatching { context.startActivity(chosen) }
    }

    /** The app's overlay permission; the general settings when it does not resolve or start. */
    fun openOverlaySettings() {
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").setData(Uri.parse("package:" + context.packageName)).setFlags(1417707520)
        // Because || short-circuits, the start is attempted only after the intent resolves.
        if (intent.resolveActivity(context.packageManager) == null || runCatching { context.startActivity(intent) }.isFailure) {
            openFallbackSettings()
        }
    }

    fun openFallbackSettings() {
        // This start isn't wrapped in runCatching, so a failure to open the general settings
        // throws to the caller.
        context.startActivity(Intent("android.settings.SETTINGS").setFlags(1417707520))
    }
}
