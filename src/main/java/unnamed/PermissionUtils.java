/*
 * Answers whether the app holds each permission it depends on: notifications, accessibility,
 * overlay drawing, picture-in-picture and usage access. It also wraps self-permission checks and
 * receiver registration. Each check asks the system service at call time and keeps no state
 * between calls. The PiP, usage and overlay checks turn any exception into false. The
 * accessibility check instead falls back to the secure setting when the manager lookup fails or
 * finds nothing.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordator.appkiller.services.AppAccessService;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** The app's permission checks. */
public final class PermissionUtils {
    /** NonPipActivity's view: it stays behind the app-details pages and the overlay. */
    public static final Function2 content = NonPipContentKt.getNonPipContent();

    /** The notification permission's state for the current activity. */
    public static PermissionState notificationPermissionState(Activity activity) {
        String permission = "android.permission.POST_NOTIFICATIONS";
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            return PermissionState.GRANTED;
        } else {
            // A denied permission with a rationale to show maps to DENIED. Without one
            // it maps to PERMANENTLY_DENIED.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (showRationale) {
                return PermissionState.DENIED;
            } else {
                // The rationale flag is also false before the permission has ever been requested,
                // so a never-asked permission lands here as well.
                return PermissionState.PERMANENTLY_DENIED;
            }
        }
    }

    /**
     * Passes straight through, returning PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Registers a receiver for the app's own broadcasts only. */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        // The scheduler handler is null, so onReceive runs on the main thread. A non-null
        // permission must be held by senders.
        ContextCompat.registerReceiver(context, receiver, filter, permission, null, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        // getClass() throws NullPointerException at once on a null context; the other checks below
        // start the same way.
        context.getClass();
        // Breaking out of this labelled block skips the return true and continues to the Settings
        // lookup.
        checkManager: {
            try {
                Object systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                AccessibilityManager manager;
                if (systemService instanceof AccessibilityManager) {
                    manager = (AccessibilityManager) systemService;
                } else {
                    // A system service that isn't an AccessibilityManager leaves manager null, so
                    // the block ends and the Settings lookup runs.
                    manager = null;
                }
                if (manager != null) {
                    // Service entries are matched by class name. If this lookup throws or finds
                    // nothing, the Settings string is checked next.
                    List<AccessibilityServiceInfo> enabledServices = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
                    Iterator iterator = enabledServices.iterator();
                    ServiceInfo serviceInfo;
                    // The loop stops at the first match, so duplicate entries change nothing. An
                    // empty list breaks out straight to the fallback.
                    do {
                        if (!iterator.hasNext()) {
                            break checkManager;
                        }
                        serviceInfo = ((AccessibilityServiceInfo) iterator.next()).getResolveInfo().serviceInfo;
                    } while (!AppAccessService.class.getName().equals(serviceInfo.name));
                    return true;
                }
            } catch (Exception e) {}
        }
        boolean listedInSettings;
        try {
            String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (enabledServices != null) {
                // The fallback looks for "package/ServiceClass" in the colon-separated secure
                // setting. A missing setting or any exception counts as not enabled.
                listedInSettings = StringsKt.contains(enabledServices,
                        context.getPackageName() + "/" + AppAccessService.class.getName(), false);
            } else {
                listedInSettings = false;
            }
        } catch (Exception e) {
            listedInSettings = false;
        }
        return listedInSettings;
    }

    /**
     * Checks overlay drawing permission; on older versions it also tries to add a view to confirm it.
     */
    public static boolean canDrawOverlay(Context context) {
        context.getClass();
        // Above API 26, the setting alone decides. On older versions, a false setting is
        // double-checked by adding and removing a zero-sized view with the window type in params.
        if (Build.VERSION.SDK_INT > 26) {
            return Settings.canDrawOverlays(context);
        }
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        try {
            Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
            ViewManager manager;
            if (systemService instanceof WindowManager) {
                manager = (WindowManager) systemService;
            } else {
                // Without a WindowManager no view is tried, and the method returns false.
                manager = null;
            }
            if (manager != null) {
                View view = new View(context);
                // The zero width and height keep the test view from showing anything. It is
                // removed right after it is added.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 24, PixelFormat.TRANSPARENT);
                view.setLayoutParams(params);
                manager.addView(view, params);
                manager.removeView(view);
                // Reaching here means addView succeeded. Any exception from addView or removeView
                // means no permission.
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Reads the picture-in-picture app op for this process's uid and this package; a null context
     * throws before the try.
     */
    public static boolean isPipAllowed(Context context) {
        context.getClass();
        try {
            Object systemService = context.getSystemService(Context.APP_OPS_SERVICE);
            AppOpsManager manager;
            if (systemService instanceof AppOpsManager) {
                manager = (AppOpsManager) systemService;
            } else {
                manager = null;
            }
            // Only MODE_ALLOWED counts; a default or ignored mode returns false.
            if (manager != null && manager.checkOpNoThrow("android:picture_in_picture", android.os.Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Checks if the USAGE_STATS permission has been granted
     */
    public static boolean hasUsageStatsAccess(Context context) {
        // Unlike the PiP check, this one reads the uid and package from the package's
        // ApplicationInfo rather than from the running process.
        context.getClass();
        try {
            PackageManager packageManager = context.getPackageManager();
            Object systemService = context.getSystemService(Context.APP_OPS_SERVICE);
            AppOpsManager manager;
            if (systemService instanceof AppOpsManager) {
                manager = (AppOpsManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                String packageName = context.getPackageName();
                ApplicationInfo info = PackageUtils.getApplicationInfo(PackageUtils.INSTANCE, packageManager, packageName);
                // The uid and package come from the ApplicationInfo returned for this package. A
                // null info, or any mode other than MODE_ALLOWED, returns false.
                if (info != null && manager.checkOpNoThrow("android:get_usage_stats", info.uid, info.packageName) == AppOpsManager.MODE_ALLOWED) {
                    return true;
                }
            }
        } catch (Exception e) {}
        return false;
    }
}
