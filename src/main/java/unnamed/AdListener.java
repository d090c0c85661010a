package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.nordator.appkiller.ui.activities.main.MainActivity;

/** Kind 8: keeps the splash screen on while the main view model is not ready. */
public final class AdListener implements SplashScreen.KeepOnScreenCondition {
    public final Object target;
    public final byte kind;

    public AdListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return !((MainActivity) this.target).getMainViewModel().getReady();
    }
}
