// The other kinds of the merged SystemEventReceiver (WorkManager constraint trackers, screen and proxy listeners); out of the build.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordator.appkiller.ui.activities.pip.PipActivity;

import org.chromium.net.ProxyChangeListener;

/**
 * One receiver class serves several owners. kind picks how owner is cast: 0 a
 * BroadcastStateTracker, 1 a PipActivity, 2 an si3, anything else a ProxyChangeListener. Passing a
 * mismatched pair makes the cast throw ClassCastException on the first broadcast.
 */
public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Read on every broadcast to choose the branch; values above 2, such as the 3 that the
     * listener constructor sets, fall to the default branch.
     */
    public final byte kind;
    /**
     * Cast in onReceive to the type that kind names; that cast is the only type check.
     */
    public final Object owner;

    /**
     * The no-argument form is always bound to the shared si3.d_2 instance with kind 2.
     */
    public SystemEventReceiver() {
        // Android builds manifest-declared receivers through the public no-argument constructor,
        // so such a receiver always takes the kind 2 branch.
        this.kind = (byte) 2;
        this.owner = dramerex.si3.d_2;
    }

    /**
     * owner and kind are stored as given; a kind of 3 or more must come with a
     * ProxyChangeListener.
     */
    public SystemEventReceiver(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 3 reaches the default branch of onReceive, the one that hands PROXY_CHANGE intents to
     * the listener.
     */
    public SystemEventReceiver(ProxyChangeListener proxyChangeListener) {
        this.kind = (byte) 3;
        this.owner = proxyChangeListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // kind and owner are copied into locals once; each case casts obj to its own owner type.
        byte b = this.kind;
        Object obj = this.owner;
        // Cases rely on return rather than break: every path in each branch returns, so control
        // never runs into the next case.
        switch (b) {
            case 0:
                // These getClass calls throw NullPointerException for a null context or intent
                // before any state changes.
                context.getClass();
                intent.getClass();
                BroadcastStateTracker tracker = (BroadcastStateTracker) obj;
                // tracker.type picks the action set: 0 is charging, 1 is battery level, and any
                // other value is storage.
                switch (tracker.type) {
                    case 0:
                        // A null action returns before logging, so nothing is recorded for it.
                        String action = intent.getAction();
                        if (action != null) {
                            // Every non-null action is logged, including ones the switch then
                            // ignores.
                            Logger.get().debug(ChargingTracker.TAG, "Received ".concat(action));
                            // The power connect and disconnect actions and the charging and
                            // discharging actions update the same state, so either broadcast is
                            // enough. Unlisted actions leave the state unchanged.
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.DISCHARGING":
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.CHARGING":
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            return;
                        }
                    // A new path in the kind 0 branch without a return would fall into case 1 and
                    // cast the tracker to PipActivity.
                    case 1:
                        // The first getAction() decides whether to log; action2 re-reads it for
                        // matching.
                        if (intent.getAction() != null) {
                            Logger.get().debug(BatteryLevelTracker.TAG, "Received ".concat(intent.getAction()));
                            String action2 = intent.getAction();
                            if (action2 != null) {
                                // The hash comparison is only a pre-filter; equals decides, so
                                // another string with a colliding hash cannot match. Battery low
                                // sets false and battery okay sets true.
                                int hashCode = action2.hashCode();
                                if (hashCode != -1980154005) {
                                    if (hashCode == 490310653 && action2.equals("android.intent.action.BATTERY_LOW")) {
                                        tracker.setState(Boolean.FALSE);
                                        return;
                                    }
                                    // Actions other than the two battery actions return here after
                                    // being logged, leaving the tracker's state unchanged.
                                    return;
                                } else if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    // Any tracker type other than 0 and 1 is handled as storage, so a new type
                    // value needs its own case above.
                    default:
                        if (intent.getAction() != null) {
                            Logger.get().debug(StorageTracker.TAG, "Received ".concat(intent.getAction()));
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                // Same pattern as the battery case: storage low sets false,
                                // storage ok sets true, and other actions change nothing.
                                int hashCode2 = action3.hashCode();
                                if (hashCode2 != -1181163412) {
                                    if (hashCode2 == -730838620 && action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        tracker.setState(Boolean.TRUE);
                                        return;
                                    }
                                    // Unmatched storage actions end here, after the log line
                                    // above.
                                    return;
                                } else if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                }
            case 1:
                // Only the NEXT action does anything. The refresh is started with launch in the
                // view model's scope rather than run inline in onReceive.
                if (intent != null) {
                    // Action matching is exact and case-sensitive, through String.equals.
                    String action4 = intent.getAction();
                    if (action4 != null && action4.equals("com.nordator.appkiller.NEXT")) {
                        int i = PipActivity.DEFAULT_VALUE;
                        // The activity's viewModel is read, and its PipViewModel becomes the owner
                        // of the launched task.
                        PipViewModel viewModel = (PipViewModel) ((PipActivity) obj).viewModel.getValue();
                        LaunchScope scope = ScopeProvider.scopeOf(viewModel);
                        Priority priority = Defaults.instance;
                        // Kind 4 takes RefreshTask's non-zero branch, which calls next(true) on
                        // the current scan, or does nothing when no scan is set.
                        CoroutineBuilders.launch(scope, LaunchContexts.standard, null, new RefreshTask(viewModel, null, (byte) 4), 2);
                        return;
                    }
                    return;
                }
                return;
            // Unlike the other branches, this one calls getAction() without a null check, so it
            // relies on every intent carrying an action.
            case 2:
                dramerex.si3 screenMonitor = (dramerex.si3) obj;
                // Screen off passes true and screen on passes false to a(), and b is updated only
                // after a() returns.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenMonitor.a(true, screenMonitor.c);
                    screenMonitor.b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenMonitor.a(false, screenMonitor.c);
                    screenMonitor.b = false;
                    return;
                } else {
                    // Other actions leave a() uncalled and b unchanged.
                    return;
                }
            // Comparing with the constant string first makes a null action fail the match instead
            // of throwing.
            default:
                int flag = Constants.value;
                // Only PROXY_CHANGE intents reach the listener, and the intent is passed along
                // unchanged.
                if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
                    ((ProxyChangeListener) obj).updateProxyConfigFromConnectivityManager(intent);
                    return;
                }
                // Other actions return silently; this branch logs nothing.
                return;
        }
    }
}
