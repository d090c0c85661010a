package com.nordator.appkiller.ui.activities.nonpip;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import unnamed.AppScanController;
import unnamed.ContextAvailableListener;
import unnamed.NonPipStartupLambda;
import unnamed.PermissionUtils;
import unnamed.ReceiverUtils;
import unnamed.ci0;
import unnamed.dk1;
import unnamed.fe4;
import unnamed.g3;
import unnamed.k71;
import unnamed.lm0;
import unnamed.lv3;
import unnamed.oa2;
import unnamed.pi0;
import unnamed.q02;
import unnamed.q60;
import unnamed.rm1;
import unnamed.sm1;
import unnamed.w40;
import unnamed.x40;

public final class NonPipActivity extends w40 implements k71 {
    public ResultReceiver resultReceiver;
    public volatile g3 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean shouldFinish;
    public AppScanController controlPanel;

    public NonPipActivity() {
        h(new ContextAvailableListener(this, (byte) 1));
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
        // Double-checked locking on a volatile field: only one g3 is ever created, even when
        // several threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g3(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().c();
    }

    public final void onDestroyBase() {
        super.onDestroy();
        q60 reference = componentManager().e;
        if (reference != null) {
            reference.c = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateBase(savedInstanceState);
        q02 scope = rm1.p(this);
        pi0 dispatcher = lm0.a;
        NonPipStartupLambda lambda = new NonPipStartupLambda(this, null, (byte) 1);
        int flags = 2;
        // The start-up work is launched before the content is set and runs alongside composition,
        // not ahead of it.
        oa2.S(scope, ci0.c, null, lambda, flags);
        x40.a(this, PermissionUtils.content);
    }

    @Override
    public final void onDestroy() {
        lv3 lazyValue = ReceiverUtils.helper;
        Context context = getApplicationContext();
        context.getClass();
        ReceiverUtils.bind(context);

        // controlPanel must be assigned before the activity is destroyed. Otherwise this throws,
        // and onDestroyBase below never runs.
        AppScanController controller = this.controlPanel;
        if (controller != null) {
            controller.stopScan(this.resultReceiver);
        } else {
            sm1.X("controlPanel");
            throw null;
        }

        onDestroyBase();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so once shouldFinish is set, the next return to the foreground
        // closes the activity.
        if (this.shouldFinish) {
            finish();
        }
    }
}
