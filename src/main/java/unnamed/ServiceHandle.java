/*
 * Wraps the proxy service's binder; isValid is false for a null binder or a dead process.
 */
package unnamed;

import android.os.IBinder;

/** The bound proxy service, as its binder. */
public final class ServiceHandle {
    public final IBinder binder;

    public ServiceHandle(IBinder binder) {
        this.binder = binder;
    }

    /** True while the service's process lives. */
    public final boolean isValid() {
        return this.binder != null && this.binder.isBinderAlive();
    }
}
