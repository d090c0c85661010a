/*
 * Static wrappers around platform calls from newer API levels: window insets by type, SDK
 * extension versions and process exit history. Each method forwards its arguments and returns the
 * platform result as it comes.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class SdkExtensionsCompat {
    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static Insets getSystemInsets647(WindowInsets windowInsets) {
        return windowInsets.getInsets(647);
    }

    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersion34() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static int getExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // pid 0 matches any process of the package, and a limit of 1 returns at most the most
        // recent exit record.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }
}
