/*
 * Reads theme settings and a list of package names from the launching intent, then puts the
 * activity straight into a 16:9 picture-in-picture window. It hands that list to its
 * AutoPipViewModel on a background coroutine and shows themed Compose content. The view model is
 * resolved lazily through ViewModelLazy, first in onCreate. The activity finishes as soon as it
 * leaves picture-in-picture, so it exists only while the PiP window is up.
 */
package com.nordator.appkiller.ui.activities;

import models.AutoPipPacksTask;
import models.AutoPipViewModel;

import reflect.KotlinClasses;

import lifecyclescope.ViewModelScopes;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Rational;

import androidx.lifecycle.ViewModelLazy;

import composables.ComposableBlock;

import content.ComposeContent;
import content.ThemedActivityContent;

import coroutines.CoroutineLaunch;

import dispatchers.AppDispatchers;

import java.util.ArrayList;

import activitybase.BaseActivity;
import activitybase.ExtrasProducer;
import activitybase.LazyViewModelProducer;

public final class AutoPipActivity extends BaseActivity {
    /**
     * Fallback for the color index. The theme index falls back to DEFAULT_VALUE + 2, i.e. 2.
     */
    private static final int DEFAULT_VALUE = 0;
    /**
     * ViewModelLazy produces nothing until getValue() is first called in onCreate, and then keeps
     * returning the same instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinClasses.of(AutoPipViewModel.class),
            new LazyViewModelProducer(this, 1),
            new LazyViewModelProducer(this, 0),
            new ExtrasProducer(this,0));

    public AutoPipActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // With no intent or no extras, args is null and every read below falls back. For example,
        // colorIndex becomes 0, themeIndex 2, isDynamicColor false and packsList an empty list.
        final Bundle args = intent != null ? intent.getExtras() : null;

        final int colorIndex = args != null ? args.getInt("color_index_value", DEFAULT_VALUE) : DEFAULT_VALUE;
        final int themeIndex = args != null ? args.getInt("theme_index_value", DEFAULT_VALUE + 2) : DEFAULT_VALUE + 2;
        final boolean isDynamicColor = args != null && args.getBoolean("is_dynamic_color", false);
        final ArrayList<String> allPacks = args != null ? args.getStringArrayList("all_packs") : null;
        // getStringArrayList yields null when the key is missing, so the background task always
        // receives a list, possibly an empty one.
        final ArrayList<String> packsList = allPacks != null ? allPacks : new ArrayList<>();

        final PictureInPictureParams.Builder params = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(16, 9))
                .setSourceRectHint(new Rect());

        // The same params are stored as the activity's PiP params and used to enter PiP right
        // away, so both paths share the 16:9 ratio.
        final PictureInPictureParams pictureInPictureParams = params.build();
        setPictureInPictureParams(pictureInPictureParams);
        enterPictureInPictureMode(pictureInPictureParams);

        // Register the received packs in the background
        final AutoPipViewModel autoPipViewModel = (AutoPipViewModel) viewModel.getValue();
        // The task runs in the view model's scope on the background dispatcher. It has no
        // once-only guard, so every onCreate launches it again.
        CoroutineLaunch.launch(ViewModelScopes.of(autoPipViewModel), AppDispatchers.background, 0,
                new AutoPipPacksTask(autoPipViewModel, packsList, null), 2);

        final ThemedActivityContent actualContent = new ThemedActivityContent(this, themeIndex, colorIndex, isDynamicColor, 1);

        ComposeContent.set(this, new ComposableBlock(-1604326767, actualContent, true));
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        
        // Leaving PiP, whether by expanding or dismissing the window, ends the activity rather
        // than leaving a full-screen copy behind.
        if (!isInPictureInPictureMode) finish();
    }
}
