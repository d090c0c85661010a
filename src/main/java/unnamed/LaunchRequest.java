/*
 * Carries every input of one kill run as final fields, each set once in the constructor. The class
 * only holds these values and does nothing with them itself.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A kill run to launch: the packages, the stop mode (0 manual, any other auto), turbo mode and the
 * theme, the service handle that auto mode needs, where the results go, and what to do on a
 * missing permission or on launch.
 */
public final class LaunchRequest {
    public final Context context;
    /**
     * A raw List, so its element type isn't checked here.
     */
    public final List packages;
    public final int mode;
    public final boolean turboMode;
    public final ThemeConfig theme;
    public final ActivityCallback accessibilityCallback;
    public final BundleResultHandler results;
    /**
     * Kotlin function objects: onMissingPermission takes one argument and onLaunch takes none.
     */
    public final Function1 onMissingPermission;
    public final Function0 onLaunch;

    public LaunchRequest(Context context, List packages, int mode, boolean turboMode, ThemeConfig theme, ActivityCallback accessibilityCallback, BundleResultHandler results, Function1 onMissingPermission, Function0 onLaunch) {
        this.context = context;
        this.packages = packages;
        this.mode = mode;
        this.turboMode = turboMode;
        this.theme = theme;
        this.accessibilityCallback = accessibilityCallback;
        this.results = results;
        this.onMissingPermission = onMissingPermission;
        this.onLaunch = onLaunch;
    }
}
