package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public abstract class PackageManagerHelper {

    public static final String TAG;
    public static final HashMap cache;

    static {
        TAG = ByteSchemeImpl.makeTag("PackageManagerHelper");
        cache = new HashMap<>();
    }

    public static final void setComponentState(PackageManager packageManager, ComponentName name, boolean enabled, Invoker invoker) {
        String tag = TAG;
        try {
            if (enabled == ((Boolean) invoker.invoke(packageManager, name)).booleanValue()) {
                return;
            }
            packageManager.setComponentEnabledSetting(name, enabled ? 1 : 2, 1);
            ByteSchemeImpl.getLogger().log(tag, name.getClassName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            ByteSchemeImpl logger = ByteSchemeImpl.getLogger();
            String message = name.getClassName() + " could not be " + (enabled ? "enabled" : "disabled");
            // 3 is the debug log level
            if (logger.minLevel <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
