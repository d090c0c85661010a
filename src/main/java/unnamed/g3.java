package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity's component manager in the app's hand-made component: it hands out the app's
 * singleton component and keeps the activity's saved-state holder from onCreate to onDestroy.
 */
public final class g3 implements GeneratedComponentManager<Object> {
    public final ComponentActivity activity;
    public q60 e;

    public g3(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object generatedComponent() {
        return ((GeneratedComponentManager<?>) this.activity.getApplication()).generatedComponent();
    }

    /** Runs after the activity's base onCreate: the holder takes the view-model creation extras. */
    public final void c() {
        if (this.e == null) {
            this.e = new q60();
        }
        if (this.e.c == null) {
            this.e.c = this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
