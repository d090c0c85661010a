/*
 * Binds to ProxyService and tracks the connection so it can be released later. The Context
 * constructor keeps the application context as target. bindService puts a new
 * ProxyServiceConnection into holder and binds with auto-create. unbind only acts while attached
 * is true: it unbinds the connection held in holder and then clears target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.nordator.appkiller.services.proxy.ProxyService;

import java.util.ArrayList;

public final class ActivityCallback
{
    public final byte kind;
    public Object target;
    public Object holder;
    public boolean attached;

    /**
     * Uses the application context so the stored target does not keep the caller alive, and starts
     * with attached false so unbind does nothing until it is set.
     */
    public ActivityCallback(Context context)
    {
        kind = 1;
        holder = new ArrayList();
        attached = false;
        target = context.getApplicationContext();
    }

    /**
     * Only kind 6 gets a holder, a plain lock-style Object; other kinds leave holder and target
     * null.
     */
    public ActivityCallback(byte kind)
    {
        this.kind = kind;
        switch (kind) {
            case 6:
                holder = new Object();
                break;
        }
    }

    public final void bindService(Context context) {
        // Replaces whatever holder held, so unbind later finds this connection when it casts
        // holder.
        holder = new ProxyServiceConnection(this, (byte) 0);
        Intent intent = new Intent(context, ProxyService.class);

        ProxyServiceConnection connection = (ProxyServiceConnection) holder;
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void unbind(Context context) {
        if (attached) {
            attached = false;
            ProxyServiceConnection connection;
            try {
                // A failed cast or unbind is ignored, and attached is already false, so a repeated
                // call does nothing.
                connection = (ProxyServiceConnection) holder;

                if (connection != null) {
                    context.unbindService(connection);
                }
            } catch (Exception ignored) {
            }
            target = null;
        }
    }
}
