package unnamed;

import android.os.Build;

/** What the kill run's gates need to know of the device. */
public final class DeviceInfo {
    /** MIUI is the system of Xiaomi's devices. */
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
