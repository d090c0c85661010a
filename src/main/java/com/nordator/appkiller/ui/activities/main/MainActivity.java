package com.nordator.appkiller.ui.activities.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import unnamed.ActivityProvider;
import unnamed.AdListener;
import unnamed.ContextAvailableListener;
import unnamed.DefaultScrim;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EdgeToEdgeView;
import unnamed.EmptyCheck;
import unnamed.MainContent;
import unnamed.PageCacheViewModel;
import unnamed.PermissionDenied;
import unnamed.WindowUtils;
import unnamed.as0;
import unnamed.bs0;
import unnamed.dk1;
import unnamed.fe4;
import unnamed.g3;
import unnamed.h50;
import unnamed.ip;
import unnamed.k71;
import unnamed.mq3;
import unnamed.mv3;
import unnamed.n20;
import unnamed.q23;
import unnamed.q60;
import unnamed.rm1;
import unnamed.sm1;
import unnamed.vd3;
import unnamed.w40;
import unnamed.x40;
import unnamed.xr0;
import unnamed.yj2;
import unnamed.yr0;
import unnamed.zr0;

public final class MainActivity extends w40 implements k71 {
    public volatile g3 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivity() {
        h(new ContextAvailableListener(this, (byte) 0));
        ActivityProvider factoryProducer = new ActivityProvider(this, (byte) 0);
        this.viewModel = new ip(q23.a(PageCacheViewModel.class), new ActivityProvider(this, (byte) 1), factoryProducer, new ActivityProvider(this, (byte) 2));
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final fe4 d() {
        return dk1.u(this, super.d());
    }

    public final g3 componentManager() {
        // Double-checked locking: the field is volatile, so a thread that skips the lock still
        // sees a fully constructed instance, and only one g3 is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g3(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs first in onCreate, so the base setup and the manager's c() finish before any intent or
     * window work.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().c();
    }

    public final PageCacheViewModel getMainViewModel() {
        return (PageCacheViewModel) this.viewModel.getValue();
    }

    public final ip viewModel;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);
        Intent intentData = getIntent();
        Uri uri = intentData.getData();
        // The deep link is moved into the "arg_deepLink" extra and cleared from the data, so later
        // getData() calls on this intent return null.
        if (uri != null) {
            getIntent().putExtra("arg_deepLink", uri.toString());
            getIntent().setData((Uri) null);
        }

        DefaultScrim defaultScrim1 = new DefaultScrim((byte) 7);
        mv3 systemBarStyle = new mv3(0, 0, defaultScrim1);

        DefaultScrim defaultScrim2 = new DefaultScrim((byte) 7);
        mv3 defaultScrim = new mv3(0, 0, defaultScrim2);

        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.getClass();

        // The implementation is chosen once by SDK level (35, 30, 29, 28, else the base) and
        // cached in rm1.m, so later activities reuse the same instance.
        xr0 implementation = rm1.m;
        if (implementation == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 35) {
                implementation = new bs0();
            } else if (sdkInt >= 30) {
                implementation = new as0();
            } else if (sdkInt >= 29) {
                implementation = new zr0();
            } else if (sdkInt >= 28) {
                implementation = new yr0();
            } else {
                implementation = new xr0();
            }
            rm1.m = implementation;
        }

        EdgeToEdgeInstaller installer = new EdgeToEdgeInstaller(implementation, defaultScrim, systemBarStyle, this, decorView);

        // Add a hidden marker view to the decor view unless one is already present.
        ViewGroup root = (ViewGroup) decorView;
        boolean found = false;
        int i = 0;
        while (i < root.getChildCount()) {
            int i2 = i + 1;
            View child = root.getChildAt(i);
            if (child == null) {
                // getChildAt returns null only outside the child range, which the loop bound
                // already excludes.
                throw new IndexOutOfBoundsException();
            }
            Object tag = child.getTag();
            // A child tagged with an xr0 marks an earlier install, so at most one marker view is
            // added per decor view.
            if (tag instanceof xr0) {
                found = true;
                break;
            }
            i = i2;
        }

        if (!found) {
            Context context = root.getContext();
            EdgeToEdgeView listenerView = new EdgeToEdgeView(installer, context);
            listenerView.setTag(implementation);
            // 8 is View.GONE: the marker takes no layout space and, with setWillNotDraw, never
            // draws.
            listenerView.setVisibility(8);
            listenerView.setWillNotDraw(true);
            root.addView(listenerView);
        }

        installer.run();

        Window window3 = getWindow();
        window3.getClass();
        implementation.a(window3);

        // configureWindow is only called on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowUtils.configureWindow(getWindow());
        }

        yj2 controller;
        // mq3 is used from API 31; older versions fall back to yj2.
        if (Build.VERSION.SDK_INT >= 31) {
            controller = new mq3(this);
        } else {
            controller = new yj2(this);
        }

        controller.u();
        controller.C(new AdListener(this, (byte) 8));

        MainContent composable = new MainContent(this, (byte) 1);
        x40.a(this, new h50(1917156608, true, composable));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        q60 reference = componentManager().e;
        if (reference != null) {
            reference.c = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            PageCacheViewModel pageCacheViewModel = getMainViewModel();
            String uriString = uri.toString();
            uriString.getClass();

            // Only the exact stop URI is handled here, and the event is sent only when the sm1.k
            // check on pending fails. Every other URI is ignored, and unlike onCreate no
            // "arg_deepLink" extra is written.
            if (uriString.equals("myapp://action/stop") && !sm1.k(n20.a1(pageCacheViewModel.pending), EmptyCheck.INSTANCE)) {
                PermissionDenied result = new PermissionDenied(vd3.INSTANCE);
                // trySend does not suspend; its result is not checked, so an event the channel
                // refuses is dropped.
                pageCacheViewModel.events.trySend_JP2dKIU(result);
                return;
            }
        }
    }
}
