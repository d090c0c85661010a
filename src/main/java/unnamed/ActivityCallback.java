package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.nordator.appkiller.services.proxy.ProxyService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ActivityCallback
{
    public final byte kind;
    public Object target;
    public Object holder;
    public boolean attached;

    public ActivityCallback(Context context)
    {
        kind = 1;
        holder = new ArrayList();
        attached = false;
        target = context.getApplicationContext();
    }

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
        context.getClass();
        holder = new ProxyServiceConnection(this, (byte) 0);
        Intent intent = new Intent(context, ProxyService.class);

        ProxyServiceConnection connection = (ProxyServiceConnection) holder;
        connection.getClass();
        context.bindService(intent, connection, 1);
    }

    public final void unbind(Context context) {
        context.getClass();
        if (attached) {
            attached = false;
            ProxyServiceConnection connection;
            try {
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
