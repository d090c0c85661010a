/*
 * Runs once an activity's context is available and sets up what that activity needs, chosen by
 * kind. The activity's injected flag keeps the setup from running twice.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nordator.appkiller.ui.activities.main.MainActivity;
import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity;
import com.nordator.appkiller.ui.activities.pip.PipActivity;

/**
 * Injects an activity from the app's component once its context is there: kind 0 MainActivity,
 * 1 NonPipActivity, 2 PipActivity.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final byte kind;

    public ContextAvailableListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 and any value other than 1 or 2 reach default, so a kind that doesn't match the
        // object's class ends in a ClassCastException at the cast.
        switch (this.kind) {
            case 1: {
                NonPipActivity nonPipActivity = (NonPipActivity) this.activity;
                // The flag stops a second callback from replacing an AppScanController that is
                // already there.
                if (!nonPipActivity.injected) {
                    nonPipActivity.injected = true;
                    nonPipActivity.controlPanel = new AppScanController(nonPipActivity);
                }
                return;
            }
            case 2: {
                // PipActivity has nothing injected: its view model comes from its factory.
                PipActivity pipActivity = (PipActivity) this.activity;
                pipActivity.injected = true;
                return;
            }
            default: {
                // MainActivity has nothing injected: its view model comes from its factory.
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                }
            }
        }
    }
}
