package com.nordator.appkiller.services.proxyservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import proxy.ProxyStub;

public final class ProxyService extends Service {

    public final ProxyStub binder;

    // Constructors

    public ProxyService() {
        ProxyStub stub = new ProxyStub();
        // Register the stub as the local implementation of the AIDL interface
        stub.attachInterface(stub, "com.nordator.appkiller.IProxyService");
        // Assigned after attaching, so onBind only returns a registered stub.
        binder = stub;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // All bindings share this one stub, created with the service.
        return binder;
    }
}
