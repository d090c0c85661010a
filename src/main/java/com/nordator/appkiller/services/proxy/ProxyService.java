/*
 * Hands every binding client the same binder, built once per service instance and attached to
 * itself under "com.nordator.appkiller.IProxyService", so same-process callers querying that
 * descriptor get it directly.
 */
package com.nordator.appkiller.services.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ProxyBinder;

public final class ProxyService extends Service {
    public final ProxyBinder binder;

    public ProxyService() {
        ProxyBinder proxyBinder = new ProxyBinder();
        proxyBinder.attachInterface(proxyBinder, "com.nordator.appkiller.IProxyService");
        this.binder = proxyBinder;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }
}
