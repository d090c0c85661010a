/*
 * Shows a picture-in-picture window that drives a scan over a list of packages. Launch options
 * come from a Bundle built once by ResultCallback and reused by every read. In manual mode
 * (auto_mode false) a NEXT broadcast receiver is registered and the PiP window gets a matching
 * action button; in auto mode neither is set up. onCreate builds 16:9 PiP params, passes them to a
 * coroutine it keeps as job, and sets the Compose content. The first entry into PiP stores the
 * result receiver on the view model and starts the scan. Leaving PiP outside a configuration
 * change finishes the activity, and onDestroy cancels job and unregisters the receiver.
 */
package com.nordator.appkiller.ui.activities.pip;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Rational;

import com.nordator.appkiller.R;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import unnamed.ActivityComponentManager;
import unnamed.ActivityProvider;
import unnamed.BundleHelper;
import unnamed.ContextAvailableListener;
import unnamed.PermissionUtils;
import unnamed.PipApi31Setup;
import unnamed.PipContent;
import unnamed.PipParamsSetup;
import unnamed.PipViewModel;
import unnamed.ResultCallback;
import unnamed.SavedStateHandleHolder;
import unnamed.ScanLambda;
import unnamed.SystemEventReceiver;
import unnamed.ViewModelFactory;

public final class PipActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Default for "color_index_value" when the key is absent.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set on the first PiP entry so the scan launches at most once per activity instance, even if
     * PiP is entered again.
     */
    public boolean pipSetupDone;
    public Job job;
    public volatile ActivityComponentManager componentManager;
    /**
     * Holds the previous PiP state, so a change from true to false can be recognised as leaving
     * PiP.
     */
    public boolean inPipMode;
    public final Object lock = new Object();
    /**
     * Computed on the first getExtras call and then reused, so every option read sees the same
     * Bundle.
     */
    public final Lazy extras;
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    /**
     * Non-null only in manual mode; onDestroy unregisters it when set.
     */
    public SystemEventReceiver pipReceiver;

    public PipActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, (byte) 2));
        ActivityProvider factoryProducer = new ActivityProvider(this, (byte) 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PipViewModel.class), new ActivityProvider(this, (byte) 1), factoryProducer, new ActivityProvider(this, (byte) 2));
        ResultCallback resultExtractor = new ResultCallback(this, (byte) 0);
        this.extras = LazyKt.lazy(resultExtractor);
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

    public final void onDestroyBase() {
        super.onDestroy();
        SavedStateHandleHolder reference = componentManager().savedStateHandleHolder;
        if (reference != null) {
            reference.extras = null;
        }
    }

    public final Bundle getExtras() {
        return (Bundle) this.extras.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);

        // Missing keys fall back to defaults. An empty bundle gives color 0, theme 2, no dynamic
        // color, no turbo, and manual mode.
        int themeColor = getExtras().getInt("color_index_value", DEFAULT_VALUE);
        int darkMode = getExtras().getInt("theme_index_value", 2);
        boolean isDynamicColor = getExtras().getBoolean("is_dynamic_color", false);
        boolean useTurboMode = getExtras().getBoolean("turbo_mode", false);
        boolean isAutoClick = getExtras().getBoolean("auto_mode", false);

        // The receiver exists only in manual mode, matching the NEXT action button added below.
        if (!isAutoClick) {
            SystemEventReceiver nextReceiver = new SystemEventReceiver(this, (byte) 1);
            this.pipReceiver = nextReceiver;
            IntentFilter filter = new IntentFilter("com.nordator.appkiller.NEXT");
            PermissionUtils.registerReceiverCompat(this, nextReceiver, filter, null);
        }

        PictureInPictureParams.Builder paramsBuilder = new PictureInPictureParams.Builder();
        // Pressing the button sends the NEXT broadcast that the receiver registered above listens
        // for.
        if (!isAutoClick) {
            Icon icon = Icon.createWithResource(this, R.drawable.ic_pip_next);
            String label = getString(R.string.pip_manual_btn_text);
            String description = getString(R.string.pip_manual_btn_text);
            // FLAG_IMMUTABLE is needed because Android 12 and later require every PendingIntent to
            // state its mutability.
            Intent nextIntent = new Intent("com.nordator.appkiller.NEXT");
            // Request code 234 keeps this PendingIntent distinct from others with the same intent.
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 234, nextIntent, PendingIntent.FLAG_IMMUTABLE);
            List actionsList = CollectionsKt.listOf(new RemoteAction(icon, label, description, broadcast));
            paramsBuilder.setActions(actionsList);
        }

        // A landscape window whose width to height ratio is 16 to 9.
        Rational aspectRatio = new Rational(16, 9);
        paramsBuilder.setAspectRatio(aspectRatio);

        paramsBuilder.setSourceRectHint(null);

        int sdkVersion = Build.VERSION.SDK_INT;
        // These two helpers run only on API 31 and later. Older devices get the params without
        // those steps.
        if (sdkVersion >= 31) {
            PipApi31Setup.applyAutoEnter(paramsBuilder);
            PipApi31Setup.applySeamless(paramsBuilder);
        }

        PipParamsSetup paramsSetup = new PipParamsSetup(this, paramsBuilder.build(), null);
        // lifecycleScope dispatches on the main thread by default. Job is stored so onDestroy can
        // cancel it explicitly.
        this.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, paramsSetup);

        // The content receives the same theme and mode values read above, so the UI matches the
        // mode used for the receiver and action.
        PipContent pipContent = new PipContent(darkMode, themeColor, isDynamicColor, this, useTurboMode, isAutoClick);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1170217254, true, pipContent));
    }

    @Override
    public final void onDestroy() {
        Job currentJob = this.job;
        if (currentJob != null) {
            // Cancelled before the receiver is removed and before the base teardown.
            currentJob.cancel(null);
        }

        SystemEventReceiver pipReceiver = this.pipReceiver;
        if (pipReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered. The empty catch
                // lets destroy still reach onDestroyBase.
                unregisterReceiver(pipReceiver);
            } catch (Exception e) {
            }
        }

        onDestroyBase();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // inPipMode is overwritten only after the previous value is saved, because the exit check
        // below needs the old value.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        boolean wasInPipMode = this.inPipMode;
        this.inPipMode = isInPictureInPictureMode;

        // Runs only on the first entry into PiP. Later entries skip straight to the exit checks.
        if (isInPictureInPictureMode && !this.pipSetupDone) {
            this.pipSetupDone = true;

            ArrayList allPacks = getExtras().getStringArrayList("all_packs");
            // A missing list becomes an empty list, so the scan always gets a non-null list.
            if (allPacks == null) {
                allPacks = new ArrayList();
            }

            boolean useTurboMode = getExtras().getBoolean("turbo_mode", false);
            boolean isAutoClick = getExtras().getBoolean("auto_mode", false);

            ResultReceiver parcelableExtra;
            Bundle extras = getExtras();
            int sdkVersion = Build.VERSION.SDK_INT;
            // On API 33 and later the read goes through BundleHelper. Older versions use the
            // untyped getParcelable, and any value that is not a ResultReceiver becomes null.
            if (sdkVersion >= 33) {
                parcelableExtra = BundleHelper.getResults(extras);
            } else {
                Object fromExtra = extras.getParcelable("results");
                parcelableExtra = fromExtra instanceof ResultReceiver ? (ResultReceiver) fromExtra : null;
            }

            PipViewModel viewModel = (PipViewModel) this.viewModel.getValue();
            ResultCallback callback = new ResultCallback(this, (byte) 1);

            // The receiver is stored on the view model before the scan is launched.
            viewModel.resultReceiver = parcelableExtra;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            ScanLambda scanLambda = new ScanLambda(viewModel, allPacks, useTurboMode, isAutoClick, callback, null);
            // viewModelScope outlives configuration changes, unlike job, and onDestroy does not
            // cancel this scan. It runs on the IO dispatcher.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, scanLambda);
            // Returning here keeps the first entry from falling through to the exit checks below.
            return;
        }

        // The code continues only on a change from PiP to full screen. For example, true then
        // false continues, while false then false or false then true returns.
        if (!wasInPipMode || isInPictureInPictureMode) {
            return;
        }

        // A configuration change, such as a rotation, recreates the activity, so it is not
        // finished here.
        if (isChangingConfigurations()) {
            return;
        }

        // Leaving PiP outside a configuration change ends the activity.
        finish();
    }
}
