/*
 * A Binder that is its own IInterface: asBinder returns this, so both views are the same object.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The proxy service's binder: a live handle that a bound client holds while auto mode runs. */
public final class ProxyBinder extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
