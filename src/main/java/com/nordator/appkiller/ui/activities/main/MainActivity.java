package com.nordator.appkiller.ui.activities.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.ActivityComponentManager;
import unnamed.ActivityProvider;
import unnamed.ContextAvailableListener;
import unnamed.MainContent;
import unnamed.PageCacheViewModel;
import unnamed.SavedStateHandleHolder;
import unnamed.SplashScreenCondition;
import unnamed.StopActionEffect;
import unnamed.ViewModelFactory;

public final class MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, (byte) 0));
        ActivityProvider factoryProducer = new ActivityProvider(this, (byte) 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PageCacheViewModel.class), new ActivityProvider(this, (byte) 1), factoryProducer, new ActivityProvider(this, (byte) 2));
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
        // Double-checked locking: the field is volatile, so a thread that skips the lock still
        // sees a fully constructed instance, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs first in onCreate, so the base setup and the manager's setUpSavedStateHandleHolder()
     * finish before any intent or window work.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().setUpSavedStateHandleHolder();
    }

    public final PageCacheViewModel getMainViewModel() {
        return (PageCacheViewModel) this.viewModel.getValue();
    }

    public final ViewModelLazy viewModel;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);
        Uri uri = getIntent().getData();
        // The deep link is moved into the "arg_deepLink" extra and cleared from the data, so later
        // getData() calls on this intent return null.
        if (uri != null) {
            getIntent().putExtra("arg_deepLink", uri.toString());
            getIntent().setData(null);
        }

        EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));

        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(new SplashScreenCondition(this));

        MainContent content = new MainContent(this, (byte) 1);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1917156608, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder reference = componentManager().savedStateHandleHolder;
        if (reference != null) {
            reference.extras = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            PageCacheViewModel pageCacheViewModel = getMainViewModel();
            String uriString = uri.toString();

            // Only the exact stop URI is handled here, and the event is sent only when the stop is
            // not already the last pending effect. Every other URI is ignored, and unlike onCreate no
            // "arg_deepLink" extra is written.
            if (uriString.equals("myapp://action/stop") && !Intrinsics.areEqual(CollectionsKt.lastOrNull(pageCacheViewModel.getPendingItems()), StopActionEffect.INSTANCE)) {
                // sendEvent does not suspend; its result is not checked, so an event the channel
                // refuses is dropped.
                pageCacheViewModel.sendEvent(StopActionEffect.INSTANCE);
                return;
            }
        }
    }
}
