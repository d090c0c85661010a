/*
 * A Runnable for one delivery attempt. Under the scheduler's guard it first runs a GuardedTask on
 * the event store. It then checks the active network and either dispatches the request at the
 * current attempt or hands it to a RetryLaterTask under the guard. A SynchronizationException
 * reschedules the request with the attempt raised by one, and onFinish runs at the end whatever
 * the outcome.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {
    public final RetryScheduler state;
    public final DeliveryRequest callback;
    public final int attempt;
    public final Runnable onFinish;

    public NetworkRetryTask(RetryScheduler state, DeliveryRequest callback, int attempt, Runnable onFinish) {
        this.state = state;
        this.callback = callback;
        this.attempt = attempt;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        DeliveryRequest callback = this.callback;
        int attempt = this.attempt;
        Runnable runnable = this.onFinish;
        RetryScheduler state = this.state;
        SynchronizationGuard guard = (SynchronizationGuard) state.guard;

        try {
            SynchronizationGuard eventStore = (SynchronizationGuard) state.eventStore;
            // A null event store throws here before any network check; that exception is not
            // caught, but onFinish still runs.
            Objects.requireNonNull(eventStore);
            guard.runCriticalSection(new GuardedTask(eventStore, (byte) 1));
            Object context = state.context;
            // A null NetworkInfo means there is no active network, and it is treated the same as a
            // disconnected one.
            NetworkInfo networkInfo = ((ConnectivityManager) ((Context) context).getSystemService("connectivity")).getActiveNetworkInfo();
            boolean connected = false;
            if (networkInfo != null) {
                connected = networkInfo.isConnected();
                if (connected) {
                    state.dispatch(callback, attempt);
                }
            }

            if (!connected) {
                guard.runCriticalSection(new RetryLaterTask(state, callback, attempt));
            }
        } catch (SynchronizationException e) {
            ((ContextHandle) state.scheduler).schedule(callback, attempt + 1, false);
        } finally {
            // Runs whether the attempt was dispatched, deferred, rescheduled or threw.
            runnable.run();
        }
    }
}
