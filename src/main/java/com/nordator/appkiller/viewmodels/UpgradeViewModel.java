/*
 * Holds the state of the upgrade screen: connection, loading, price text, readiness and title. It
 * owns a BillingManager created in the constructor for the single product "appkiller_premium".
 * That manager is given the application context, a key from a native method and a listener built
 * on this view model, and it is closed in onCleared.
 */
package com.nordator.appkiller.viewmodels;

import models.PurchaseMode;
import models.UpgradeBillingListener;

import state.EqualityPolicy;
import state.MutableValueState;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.nordator.appkiller.R;

import states.States;

import java.util.List;

import billing.BillingManager;

import collections.ListFactory;

import events.EventChannel;

public final class UpgradeViewModel extends ViewModel {
    public final Application application;
    public final MutableValueState connectedState;
    public final MutableValueState connectedStateView;
    
    public final MutableValueState loadingState;
    public final MutableValueState loadingStateView;
    
    public final MutableValueState priceState;
    public final MutableValueState priceStateView;


    public final MutableValueState readyState;
    public final MutableValueState readyStateView;
    public final MutableValueState titleState;
    public final MutableValueState titleStateView;

    public final EventChannel eventChannel;
    public final BillingManager billingClient;
    public PurchaseMode purchaseType;

    private final native String getGooglePlayBase64Key();

    public UpgradeViewModel(Application application) {
        super();

        this.application = application;
        // Connected and ready start as true, loading as false, and the price text as "---".
        connectedState = States.mutable(true, EqualityPolicy.structural);
        connectedStateView = connectedState;

        loadingState = States.mutable(false, EqualityPolicy.structural);
        loadingStateView = loadingState;

        priceState = States.mutable("---", EqualityPolicy.structural);
        priceStateView = priceState;

        readyState = States.mutable(true, EqualityPolicy.structural);
        readyStateView = readyState;

        // The title is read from string resources through the Application once, at construction.
        String question = application.getString(R.string.no_upgrade_title);
        titleState = States.mutable(question, EqualityPolicy.structural);
        titleStateView = titleState;

        eventChannel = new EventChannel();

        // The purchase mode starts as PURCHASE and stays mutable for later changes.
        purchaseType = PurchaseMode.PURCHASE;

        // The listener receives this view model before the billing manager exists, and is passed
        // into that manager below.
        UpgradeBillingListener listener = new UpgradeBillingListener(this);

        final Context applicationContext = application.getApplicationContext();

        String playBase64Key = getGooglePlayBase64Key();

        // A one-element product list, so only "appkiller_premium" is handed to the billing
        // manager.
        List<String> listOf = ListFactory.listOf("appkiller_premium");

        // The manager is created once per view model and stored in a final field; onCleared closes
        // it.
        final BillingManager billingUtils = new BillingManager(applicationContext, playBase64Key, listOf, listener);
        billingClient = billingUtils;
    }

    @Override
    public final void onCleared() {
        BillingManager manager = billingClient;
        manager.close();
    }
}
