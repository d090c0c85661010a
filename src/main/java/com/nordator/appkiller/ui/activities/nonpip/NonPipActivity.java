/*
 * Hosts a screen with no picture-in-picture window. On create it sets up the component manager's
 * saved-state holder, starts a startup coroutine on the IO dispatcher and then sets the Compose
 * content, without waiting for that coroutine. The shouldFinish flag is checked on every resume
 * and closes the screen once set. On destroy it updates the widget, stops the scan through
 * controlPanel with the stored result receiver, and only then runs the base teardown. The
 * component manager is created lazily under a lock and shared by all these steps.
 */
package com.nordator.appkiller.ui.activities.nonpip;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ActivityComponentManager;
import unnamed.AppScanController;
import unnamed.ContextAvailableListener;
import unnamed.NonPipStartupLambda;
import unnamed.PermissionUtils;
import unnamed.SavedStateHandleHolder;
import unnamed.ViewModelFactory;
import unnamed.WidgetUpdater;

public final class NonPipActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public ResultReceiver resultReceiver;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Read on each onResume; when true, the activity finishes as soon as it comes back to the
     * foreground.
     */
    public boolean shouldFinish;
    /**
     * Must be assigned before onDestroy runs; if it is still null there, destroy throws instead of
     * stopping the scan.
     */
    public AppScanController controlPanel;

    public NonPipActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: only one manager is ever created, even when
        // several threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().setUpSavedStateHandleHolder();
    }

    /**
     * Runs last in onDestroy, so the widget update and stopScan happen before the base teardown
     * and before the holder's extras are cleared.
     */
    public final void onDestroyBase() {
        super.onDestroy();
        SavedStateHandleHolder reference = componentManager().savedStateHandleHolder;
        if (reference != null) {
            reference.extras = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the startup
        // work cannot outlive the screen.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        NonPipStartupLambda lambda = new NonPipStartupLambda(this, null, (byte) 1);
        // Launch returns at once, so setContent below runs without waiting for the IO work to
        // finish.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, lambda);
        ComponentActivityKt.setContent(this, null, PermissionUtils.content);
    }

    @Override
    public final void onDestroy() {
        WidgetUpdater.update(getApplicationContext());

        AppScanController controller = this.controlPanel;
        if (controller != null) {
            // resultReceiver is passed as it stands and may be null if it was never assigned.
            controller.stopScan(this.resultReceiver);
        } else {
            // The helper always throws, so the throw null is never reached and onDestroyBase does
            // not run on this path.
            Intrinsics.throwUninitializedPropertyAccessException("controlPanel");
            throw null;
        }

        onDestroyBase();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.shouldFinish) {
            finish();
        }
    }
}
