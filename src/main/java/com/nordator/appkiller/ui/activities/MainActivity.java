/*
 * Starts the app: it loads the native library when the class is initialised, installs a splash
 * screen matched to the API level and keeps it up while an activity-bound condition holds. It then
 * sets the Compose screen content. MainViewModel is created lazily through ViewModelLazy, and
 * getMainViewModel returns it already cast for callers.
 */
package com.nordator.appkiller.ui.activities;

import support.ActivityHelper;

import splash.SplashController;
import splash.SplashControllerApi31;

import reflect.KotlinClasses;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import composables.ComposableBlock;

import content.ActivityCondition;
import content.ComposeContent;

import com.nordator.appkiller.viewmodels.MainViewModel;

import activitybase.ActivityScreen;
import activitybase.BaseActivity;
import activitybase.ExtrasProducer;
import activitybase.LazyViewModelProducer;

public final class MainActivity extends BaseActivity {

    static {
        // The static initializer runs once, when the class is loaded, so the library is in place
        // before any instance or its view models call native methods.
        System.loadLibrary("AppKiller"); // Carga la biblioteca nativa
    }

    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinClasses.of(MainViewModel.class),
            new LazyViewModelProducer(this, 3),
            new LazyViewModelProducer(this, 2),
            new ExtrasProducer(this,1));

    public ActivityHelper helper;

    public MainActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashController splash;
        // On API 31 (S) and above, the API 31 controller subclass is used; older devices get the
        // base controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API 31+
            splash = new SplashControllerApi31(this);
        } else {
            splash = new SplashController(this);
        }
        // The splash is installed before the keep-on-screen condition is attached to it.
        splash.install();
        splash.keepOnScreenWhile(new ActivityCondition(16, this));

        final ActivityScreen mainActivityContent = new ActivityScreen(this, 2);

        ComposeContent.set(this, new ComposableBlock(-2104341229, mainActivityContent, true));
    }

    public final MainViewModel getMainViewModel() {
        // The lazy holder is untyped here, so the value is cast to MainViewModel on every call.
        return (MainViewModel) viewModel.getValue();
    }

}
