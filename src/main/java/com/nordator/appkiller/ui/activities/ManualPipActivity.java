/*
 * Runs the package list in a picture-in-picture window that has a single "next" button. Tapping
 * the button sends a "next_app_pack" broadcast with a PendingIntent, and this activity's own
 * nextAppReceiver catches it. onCreate registers the receiver before entering PiP, and onDestroy
 * unregisters it and then calls PipHelper.release. The packs go to ManualPipViewModel only once
 * per view model, guarded by its packsRequested flag. The activity finishes when PiP mode is left.
 */
package com.nordator.appkiller.ui.activities;

import models.ManualPipPacksTask;
import models.ManualPipViewModel;

import collections.ListFactory;

import reflect.KotlinClasses;

import receivers.ActivityReceiver;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;

import androidx.lifecycle.ViewModelLazy;

import com.nordator.appkiller.R;

import compat.ReceiverRegistration;
import compat.ReceiverRegistrationApi33;

import composables.ComposableBlock;

import content.ComposeContent;
import content.ThemedActivityContent;

import coroutines.CoroutineLaunch;

import dispatchers.AppDispatchers;

import helpers.PipHelper;

import lifecyclescope.ViewModelScopes;

import java.util.ArrayList;

import activitybase.BaseActivity;
import activitybase.ExtrasProducer;
import activitybase.LazyViewModelProducer;

public final class ManualPipActivity extends BaseActivity {

    private static final int DEFAULT_VALUE = 0;

    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinClasses.of(ManualPipViewModel.class),
            new LazyViewModelProducer(this, 5),
            new LazyViewModelProducer(this , 4),
            new ExtrasProducer(this,2));

    /**
     * Registered in onCreate for "next_app_pack" and unregistered in onDestroy. Being a field, the
     * same instance is used for both calls.
     */
    public final ActivityReceiver nextAppReceiver = new ActivityReceiver(6, this);

    public ManualPipActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Bundle args = intent != null ? intent.getExtras() : null;

        // Same defaults as an intent without extras would give: color index 0, theme index 2,
        // dynamic color off, empty pack list.
        final int colorIndex = args != null ? args.getInt("color_index_value", DEFAULT_VALUE) : DEFAULT_VALUE;
        final int themeIndex = args != null ? args.getInt("theme_index_value", DEFAULT_VALUE + 2) : DEFAULT_VALUE + 2;
        final boolean isDynamicColor = args != null && args.getBoolean("is_dynamic_color", false);
        final ArrayList<String> allPacks = args != null ? args.getStringArrayList("all_packs") : null;
        final ArrayList<String> packsList = allPacks != null ? allPacks : new ArrayList<>();

        // This action string must match the Intent wrapped in the PendingIntent below, or the
        // button's broadcast never reaches nextAppReceiver.
        IntentFilter filter = new IntentFilter("next_app_pack");
        // TIRAMISU is API 33. Registration goes through a separate helper there, with the same
        // arguments as the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrationApi33.register(
                    this,
                    nextAppReceiver,
                    filter,
                    null,
                    null,
                    2
            );
        } else {
            ReceiverRegistration.register(
                    this,
                    nextAppReceiver,
                    filter,
                    null,
                    null,
                    2
            );
        }

        // The action's title and content description use the same string. The broadcast
        // PendingIntent uses request code 234 and FLAG_IMMUTABLE, because Android 12 and above
        // require an explicit mutability flag.
        RemoteAction nextAction = new RemoteAction(
                Icon.createWithResource(this, R.drawable.arrow_forward),
                getString(R.string.next),
                getString(R.string.next),
                PendingIntent.getBroadcast(
                        this,
                        234,
                        new Intent("next_app_pack"),
                        PendingIntent.FLAG_IMMUTABLE
                )
        );

        // The action list holds only the "next" action, set alongside the 16:9 ratio and an empty
        // source rect hint.
        final PictureInPictureParams pictureInPictureParams = new PictureInPictureParams.Builder()
                .setActions(ListFactory.listOf(nextAction))
                .setAspectRatio(new Rational(16, 9))
                .setSourceRectHint(new Rect())
                .build();

        // The params are stored as the activity's PiP params and also passed to enter PiP at once.
        setPictureInPictureParams(pictureInPictureParams);
        enterPictureInPictureMode(pictureInPictureParams);

        // Load the packs only once per view model
        ManualPipViewModel presentationViewModel = (ManualPipViewModel) viewModel.getValue();
        // The view model outlives the activity instance. For example, the first onCreate sees
        // false, sets it to true and launches the task; after the activity is recreated, it sees
        // true and skips, so the list is sent once.
        if (!presentationViewModel.packsRequested) {
            // The flag is set before the launch, so a second onCreate cannot start a duplicate
            // even while the first task is still running.
            presentationViewModel.packsRequested = true;
            CoroutineLaunch.launch(ViewModelScopes.of(presentationViewModel), AppDispatchers.background, 0,
                    new ManualPipPacksTask(packsList, presentationViewModel, null), 2);
        }

        final ThemedActivityContent actualContent = new ThemedActivityContent(this, themeIndex, colorIndex, isDynamicColor, 2);

        ComposeContent.set(this, new ComposableBlock(-842838351, actualContent, true));
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        if (!isInPictureInPictureMode) finish();
    }

    @Override
    public final void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered. Any exception is
            // swallowed so that PipHelper.release and super.onDestroy still run.
            unregisterReceiver(nextAppReceiver);
        } catch (Exception ignored) {}

        Context applicationContext = getApplicationContext();
        // Uses the application context, and is called before super.onDestroy.
        PipHelper.release(applicationContext);
        super.onDestroy();
    }
}
