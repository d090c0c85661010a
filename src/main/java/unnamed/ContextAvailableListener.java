package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nordator.appkiller.ui.activities.main.MainActivity;

/** Injects an activity from the app's component once its context is there; kind 0 is MainActivity. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final byte kind;

    public ContextAvailableListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // MainActivity has nothing injected: its view model comes from its factory.
        MainActivity mainActivity = (MainActivity) this.activity;
        if (!mainActivity.injected) {
            mainActivity.injected = true;
        }
    }
}
