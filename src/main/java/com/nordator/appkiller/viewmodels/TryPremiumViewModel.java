/*
 * Manages a rewarded ad for the premium trial. showRewardedAd turns on the loading state, builds a
 * RewardedAdHolder whose callbacks are bound to this view model, the given context and the
 * MainViewModel, and then starts the ad load. Once premiumGranted is true, showRewardedAd only
 * shows a toast. onCleared marks the view model inactive and drops the held ad.
 */
package com.nordator.appkiller.viewmodels;

import navigation.NavigationCallback;

import models.TryPremiumCallback;
import models.ViewModelCallback;

import state.EqualityPolicy;
import state.MutableValueState;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.Nc;

import states.States;

import ads.RewardedAdHolder;
import ads.RewardedLoadCallback;

import adoptions.RequestBuilder;

import adrequest.AdRequestParams;

import events.EventChannel;

public final class TryPremiumViewModel extends ViewModel {
    public final Application application;
    public final MutableValueState loadingState;
    public final MutableValueState loadingStateView;
    public final EventChannel adCallbacks;
    /**
     * Starts true and is set to false in onCleared.
     */
    public boolean active = true;

    /**
     * When true, showRewardedAd shows a toast and returns without loading anything.
     */
    public boolean premiumGranted;
    public RewardedAdHolder rewardedAd;

    private final native String getRewardedUnitId();

    public TryPremiumViewModel(final Application application) {
        super();
        this.application = application;

        loadingState = States.mutable(false, EqualityPolicy.structural);
        loadingStateView = loadingState;

        adCallbacks = new EventChannel();
    }

    @Override
    public final void onCleared() {
        // A field reached through the loaded ad is cleared, then both the ad and the holder
        // references are dropped.
        active = false;
        if (rewardedAd != null) {
            final Nc ad = rewardedAd.ad;
            if (ad != null) {
                ad.c.n = null;
            }
            rewardedAd.ad = null;
        }

        rewardedAd = null;
    }

    public final void showRewardedAd(final Context context, final MainViewModel mainViewModel) {
        if (premiumGranted) {
            // 0 is Toast.LENGTH_SHORT. The application context is used, so the toast does not
            // depend on the caller's context.
            Toast.makeText(application, "Enjoy 3 hours of premium", 0).show();
            return;
        }

        // Loading is switched on before the holder is built and the request is made.
        loadingState.setValue(true);

        final Context applicationContext = application.getApplicationContext();
        final String unitId = getRewardedUnitId();

        RewardedAdHolder rewarded = new RewardedAdHolder(
                applicationContext,
                unitId,
                new ViewModelCallback(this, context, 0),
                new NavigationCallback(this, 14, mainViewModel),
                new TryPremiumCallback(this, 0),
                new TryPremiumCallback(this, 1)
            );

        // This replaces any earlier holder, and onCleared reaches the ad through this field.
        this.rewardedAd = rewarded;

        final RequestBuilder requestBuilder = new RequestBuilder(11);
        final AdRequestParams request = new AdRequestParams(requestBuilder);
        final RewardedLoadCallback loadCallback = new RewardedLoadCallback(rewarded);
        // The load uses the context and unit id stored on the holder, with the result delivered to
        // a callback wrapping that holder.
        Nc.a(rewarded.context, rewarded.unitId, request, loadCallback);
    }
}
