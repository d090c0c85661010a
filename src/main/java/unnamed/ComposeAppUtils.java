/*
 * Holds the DataStore preference keys and starts a run in a PiP or non-PiP activity once
 * permissions are in place. launchPipOrOverlay checks, in order: PiP or overlay permission, then
 * for any nonzero mode the accessibility service, its callback target and, on MIUI, usage-stats
 * access. The first failed check is passed to onMissingPermission and stops the launch. Otherwise
 * it calls onLaunch, packs theme, mode and packages into a Bundle and starts the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity;
import com.nordator.appkiller.ui.activities.pip.PipActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Shared constants, the preference keys below, and the launch of a kill run.
 */
public abstract class ComposeAppUtils {
    /**
     * These key names are the strings stored on disk, so renaming one makes the value saved under
     * the old name read as unset.
     */
    public static final Preferences.Key<Boolean> isAppStarted = PreferencesKeys.booleanKey("is_app_started_3");
    public static final Preferences.Key<Boolean> isPremium = PreferencesKeys.booleanKey("is_premium");
    public static final Preferences.Key<Integer> themeIndex = PreferencesKeys.intKey("theme_index_value");
    public static final Preferences.Key<Integer> colorIndex = PreferencesKeys.intKey("color_index_value");
    public static final Preferences.Key<Boolean> isDynamicColor = PreferencesKeys.booleanKey("is_dynamic_color");
    public static final Preferences.Key<Integer> modeIndex = PreferencesKeys.intKey("mode_index_value");
    public static final Preferences.Key<Integer> lastModeIndex = PreferencesKeys.intKey("last_mode_index_value");
    public static final Preferences.Key<Boolean> isTurboMode = PreferencesKeys.booleanKey("is_turbo_mode");
    public static final Preferences.Key<Long> lastFsTimeStamp = PreferencesKeys.longKey("last_fs_time_stamp");
    public static final Preferences.Key<Set<String>> whitelistSet = PreferencesKeys.stringSetKey("whitelist_set");
    public static final Preferences.Key<Set<String>> invalidPacksSet = PreferencesKeys.stringSetKey("invalid_packs_set");
    public static final Preferences.Key<String> historyData = PreferencesKeys.stringKey("history_data");
    public static final Preferences.Key<Boolean> isTempDone = PreferencesKeys.booleanKey("is_temp_done");
    public static final Preferences.Key<Boolean> isTPremium = PreferencesKeys.booleanKey("is_t_premium");
    public static final Preferences.Key<Long> tPremiumTimeStamp = PreferencesKeys.longKey("t_premium_time_stamp");
    public static final Preferences.Key<Boolean> isRunning = PreferencesKeys.booleanKey("is_running");

    /**
     * At most one missing permission is reported per call, so a caller that grants it must call
     * again to go on.
     */
    public static void launchPipOrOverlay(LaunchRequest request) {
        int mode = request.mode;
        Function1 onMissingPermission = request.onMissingPermission;
        Context context = request.context;
        // This one flag picks both the permission checked here and the activity class started
        // below, so a device without PiP only needs overlay permission.
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
        if (hasSystemFeature) {
            if (!PermissionUtils.isPipAllowed(context)) {
                onMissingPermission.invoke(RequiredPermission.PIP);
                return;
            }
        } else if (!PermissionUtils.canDrawOverlay(context)) {
            onMissingPermission.invoke(RequiredPermission.OVERLAY);
            return;
        }
        // Mode 0 skips every check in this block, while any other value, such as 1 or 2, needs a
        // reachable accessibility service.
        if (mode != 0) {
            if (!PermissionUtils.isAccessibilityServiceEnabled(context)) {
                onMissingPermission.invoke(RequiredPermission.ACCESSIBILITY);
                return;
            }
            // A service enabled in settings is not enough: a null callback and an invalid target
            // are reported as the same ACCESSIBILITY case.
            ActivityCallback activityCallback = request.accessibilityCallback;
            if (activityCallback == null) {
                onMissingPermission.invoke(RequiredPermission.ACCESSIBILITY);
                return;
            }
            ServiceHandle service = (ServiceHandle) activityCallback.target;
            if (service == null || !service.isValid()) {
                onMissingPermission.invoke(RequiredPermission.ACCESSIBILITY);
                return;
            }
            if (DeviceInfo.isMiui() && !PermissionUtils.hasUsageStatsAccess(context)) {
                onMissingPermission.invoke(RequiredPermission.MI_USAGE_ACCESS);
                return;
            }
        }
        // onLaunch runs before the Bundle is built, so it fires even if startActivity later
        // throws.
        request.onLaunch.invoke();
        List packages = request.packages;
        boolean turboMode = request.turboMode;
        // Every nonzero mode maps to true, so mode 1 and mode 2 look the same to the started
        // activity.
        boolean autoMode = mode != 0;
        ThemeConfig theme = request.theme;
        BundleResultHandler results = request.results;
        Bundle bundle = new Bundle();
        // These extras reuse the preference key strings, but turbo mode goes as "turbo_mode"
        // rather than the stored "is_turbo_mode".
        bundle.putInt("theme_index_value", theme.themeIndex);
        bundle.putInt("color_index_value", theme.colorIndex);
        bundle.putBoolean("is_dynamic_color", theme.dynamicColor);
        bundle.putBoolean("turbo_mode", turboMode);
        bundle.putBoolean("auto_mode", autoMode);
        // putStringArrayList takes an ArrayList, so the list is copied, and later changes to the
        // request's list do not reach the Bundle.
        bundle.putStringArrayList("all_packs", new ArrayList(packages));
        bundle.putParcelable("results", results);
        Intent intent = new Intent(context, hasSystemFeature ? PipActivity.class : NonPipActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
