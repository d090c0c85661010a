/*
 * Supplies the three things a view-model lookup needs from one activity, with kind choosing which
 * one. Each value is read from the activity at the time of the call.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** What an activity's view-model lazy asks for: 0 the factory, 1 the store, 2 the creation extras. */
public final class ActivityProvider implements Function0<Object> {
    public final ComponentActivity activity;
    public final byte kind;

    public ActivityProvider(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 and 1, not only 2, gives the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
