/*
 * The two connection callbacks write into the shared ActivityCallback: connecting wraps the binder
 * in a ServiceHandle and marks the callback attached.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Kind 0: keeps the proxy service's handle on its ActivityCallback while the binding lasts. */
public final class ProxyServiceConnection implements ServiceConnection {
    public final ActivityCallback callback;
    public final byte kind;

    public ProxyServiceConnection(ActivityCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.callback.target = new ServiceHandle(binder);
        this.callback.attached = true;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only target is cleared here; attached keeps its value, so after a disconnect it still
        // reads true.
        this.callback.target = null;
    }
}
