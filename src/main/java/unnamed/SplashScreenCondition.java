/*
 * The splash screen queries shouldKeepOnScreen repeatedly and stays until the main view model
 * reports ready, so it closes as soon as getReady turns true.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.nordator.appkiller.ui.activities.main.MainActivity;

/** Keeps the splash screen on while the main view model is not ready. */
public final class SplashScreenCondition implements SplashScreen.KeepOnScreenCondition {
    public final MainActivity activity;

    public SplashScreenCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return !this.activity.getMainViewModel().getReady();
    }
}
