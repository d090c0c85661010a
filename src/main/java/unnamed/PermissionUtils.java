package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The app's permission checks. */
public final class PermissionUtils {

    /** The notification permission's state for the current activity. */
    public static PermissionState notificationPermissionState(Activity activity) {
        String text = "android.permission.POST_NOTIFICATIONS";
        // A checkPermission result of 0 means granted
        // (PackageManager.PERMISSION_GRANTED).
        boolean granted = ContextCompat.checkSelfPermission(activity, text) == 0;
        if (granted) {
            return PermissionState.GRANTED;
        } else {
            // A denied permission with a rationale to show maps to DENIED. Without one
            // it maps to PERMANENTLY_DENIED.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, text);
            if (showRationale) {
                return PermissionState.DENIED;
            } else {
                return PermissionState.PERMANENTLY_DENIED;
            }
        }
    }
}
