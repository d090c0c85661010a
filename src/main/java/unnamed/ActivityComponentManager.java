/*
 * Lets an activity reach the app's singleton component through its own manager. It also gives the
 * activity one saved-state holder that carries the activity's default view-model creation extras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity's component manager in the app's hand-made component: it hands out the app's
 * singleton component and keeps the activity's saved-state holder from onCreate to onDestroy.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    public final ComponentActivity activity;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object generatedComponent() {
        // The application is cast here, so it must implement GeneratedComponentManager, as App
        // does; otherwise this throws ClassCastException.
        return ((GeneratedComponentManager<?>) this.activity.getApplication()).generatedComponent();
    }

    /** Runs after the activity's base onCreate: the holder takes the view-model creation extras. */
    public final void setUpSavedStateHandleHolder() {
        // Both steps only fill in what is missing, so repeated calls keep the first holder and its
        // first extras.
        if (this.savedStateHandleHolder == null) {
            this.savedStateHandleHolder = new SavedStateHandleHolder();
        }
        if (this.savedStateHandleHolder.extras == null) {
            this.savedStateHandleHolder.extras = this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
