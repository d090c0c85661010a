/*
 * A binder interface that passes its binder, descriptor and marker byte straight to
 * BinderInterfaceBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderInterfaceBase {
    public BinderSession(IBinder binder, String descriptor, byte marker) {
        super(binder, descriptor, marker);
    }
}
