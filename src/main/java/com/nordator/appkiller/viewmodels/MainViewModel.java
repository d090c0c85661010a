/*
 * Holds the main screen's observable state: premium, route, page index, tab index, loading and a
 * flag. Each state is exposed through a paired *View field that points to the same object. The
 * constructor launches an init task in the view model's scope, navigateIfHome launches a
 * navigation task, and loadInterstitial and showAdOrSkip handle a full-screen ad held in adTimer.
 * stopTimer tears that holder down, and onCleared calls it.
 */
package com.nordator.appkiller.viewmodels;

import navigation.NavigationController;

import models.MainNavigationTask;
import models.MainViewModelInitTask;
import models.ViewModelCallback;

import state.EqualityPolicy;
import state.MutableIntValueState;
import state.MutableValueState;

import intstates.IntStates;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import coroutines.CoroutineLaunch;

import com.google.ads.mediation.d_2;

import states.States;

import ads.AdsStarter;
import ads.InterstitialHolder;

import billing.BillingManager;

import datastore.SettingsRepository;

import events.EventChannel;

import callbacks.ViewModelAction;

import functions.Callback;

import interstitial.FullScreenAd;

import lifecyclescope.ViewModelScopes;

import java.util.Objects;

public final class MainViewModel extends ViewModel {

    public final SettingsRepository dataStore;
    public final Application application;
    public boolean timerRunning;
    
    /**
     * Each *View field is assigned the very same state object, so a write through either name is
     * seen through both.
     */
    public final MutableValueState premiumState;
    public final MutableValueState premiumStateView;
    public final MutableValueState routeState;
    public final MutableValueState routeStateView;
    public final MutableIntValueState pageIndexState;
    public final MutableIntValueState pageIndexStateView;
    public final MutableIntValueState tabIndexState;
    public final MutableIntValueState tabIndexStateView;
    public final MutableValueState loadingState;
    public final MutableValueState loadingStateView;
    public final MutableValueState flagState;
    public final MutableValueState flagStateView;
    
    public final EventChannel eventChannel;
    /**
     * Holds the loaded full-screen ad together with a handler and an elapsed counter. stopTimer
     * resets and drops it.
     */
    public InterstitialHolder adTimer;
    public BillingManager adManager;
    public boolean adReady;

    private final native String getGooglePlayBase64Key();
    private final native String getInterstitialUnitId();

    /**
     * These static wrappers let classes outside this one reach the private native methods.
     */
    public static final String getAdUnitId(MainViewModel mainViewModel) { return mainViewModel.getInterstitialUnitId(); };

    public static final String getPlayKey(MainViewModel mainViewModel) { return mainViewModel.getGooglePlayBase64Key(); };

    public static final void loadInterstitial(MainViewModel mainViewModel, Activity activity, NavigationController navHostController) {
        final Context applicationContext = mainViewModel.application.getApplicationContext();

        // The starter is built from the application context, while the activity is passed only to
        // start(). The two callbacks passed with it are bound to this view model and the
        // navigation controller.
        new AdsStarter(applicationContext).start(activity,
                new ViewModelAction(mainViewModel, 1),
                new ViewModelCallback(mainViewModel , navHostController, 1));
    }

    public MainViewModel(final Application application, final SettingsRepository dataStore) {
        super();

        this.dataStore = dataStore;
        this.application = application;

        premiumState = States.mutable(false, EqualityPolicy.structural);
        premiumStateView = premiumState;

        // The route starts at "home", the same literal navigateIfHome compares against.
        routeState = States.mutable("home", EqualityPolicy.structural);
        routeStateView = routeState;

        // The page index starts at 2 and the tab index at 0.
        pageIndexState = IntStates.mutable(2);
        pageIndexStateView = pageIndexState;

        tabIndexState = IntStates.mutable(0);
        tabIndexStateView = tabIndexState;

        loadingState = States.mutable(false, EqualityPolicy.structural);
        loadingStateView = loadingState;

        flagState = States.mutable(false, EqualityPolicy.structural);
        flagStateView = flagState;

        eventChannel = new EventChannel();

        // The task is launched once, at construction, in the view model's scope, so clearing the
        // view model cancels it.
        CoroutineLaunch.launch(ViewModelScopes.of(this), null, 0, new MainViewModelInitTask(this, null), 3);
    }

    @Override
    public final void onCleared() { stopTimer();}

    public final void stopTimer() {
        if (adTimer != null) {
            // Passing null removes every pending callback and message on the handler. Then elapsed
            // is reset, the ad's callback is detached and the ad reference is dropped.
            adTimer.handler.removeCallbacksAndMessages(null);
            adTimer.elapsed = 0.0;
            final FullScreenAd ad = adTimer.ad;
            if (ad != null) {
                ad.setCallback(null);
            }
            adTimer.ad = null;
        }
        adTimer = null;
    }

    public final void navigateIfHome(final Activity activity, final NavigationController navHostController, final int targetIndex, final boolean flag) {
        // Objects.equals tolerates a null route. For example, route "settings" with flag false
        // does nothing, while flag true launches the task from any route.
        if (Objects.equals(routeStateView.getValue(), "home") || flag) {
            CoroutineLaunch.launch(ViewModelScopes.of(this), null, 0, new MainNavigationTask(this, activity, navHostController, targetIndex, null), 3);
        }
    }

    public final void showAdOrSkip(final Activity activity, final Callback onFinished) {
        final InterstitialHolder holder = adTimer;
        // Each early return still calls onFinished, so the caller continues when there is no
        // holder, activity or ad.
        if (holder == null) { onFinished.invoke(); return; }

        if (activity == null) { onFinished.invoke(); return; }

        final FullScreenAd ad = holder.ad;
        if (ad == null) { onFinished.invoke(); return; }

        // When an ad exists, onFinished is not called here; it is handed to the callback object
        // set on the ad.
        ad.setCallback(new d_2(holder, onFinished));
        if (holder.ad != null) {
            holder.ad.show(activity);
        }
    }

}
