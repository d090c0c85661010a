/*
 * Manages snapshot change tracking for at most one flow subscription. The constructor adds an
 * apply observer to the global snapshot registry while holding the registry's lock, and wraps that
 * observer in the scheduler, which onDispose disposes. swapSnapshots, under the manager's lock,
 * copies pendingKey into pendingValue and exchanges the next and current change sets, so the old
 * current set is reused as the next one. onSubscriptionEnded and onReset clear the pending state,
 * and onReset also drops the subscription and swaps.
 */
package unnamed;

import java.util.Collection;

public final class SingleSubscriptionManager extends SnapshotFlowManager {
    public final AdDismissCallback flowState;
    public ChangeSet nextSnapshot = null;
    public ChangeSet currentSnapshot = null;

    public FlowSubscription subscription = null;
    public Object pendingKey = null;
    public Object pendingValue = null;
    public final AdListener scheduler;

    public SingleSubscriptionManager() {
        super((byte) 2);
        this.flowState = new AdDismissCallback(this, (byte) 9);
        ApplyObserver observer = new ApplyObserver(this, (byte) 23);
        // Register the observer globally before handing it to the scheduler.
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.NO_OP);
        synchronized (SnapshotRegistry.LOCK) {
            // The registry's observer list is updated while LOCK is held.
            SnapshotRegistry.applyObservers = CollectionHelpers.plus((Collection) SnapshotRegistry.applyObservers, observer);
        }
        this.scheduler = new AdListener(observer, (byte) 11);
    }

    @Override
    public final void onSubscriptionEnded(FlowSubscription subscription) {
        this.pendingKey = null;
        this.nextSnapshot = null;
    }

    @Override
    public final void swapSnapshots() {
        synchronized (this.lock) {
            this.pendingValue = this.pendingKey;
            // With no next set pending, current is cleared, so a swap right after onReset or
            // onSubscriptionEnded leaves both sets null.
            if (this.nextSnapshot == null) {
                this.currentSnapshot = null;
            } else {
                ChangeSet old = this.currentSnapshot;
                // On the first swap that has a next set, a fresh ChangeSet is created, so
                // nextSnapshot gets a non-null set after the exchange.
                if (old == null) {
                    ChangeSet empty = ChangeSets.EMPTY;
                    old = new ChangeSet();
                    this.currentSnapshot = old;
                }
                // For example, with current A and next B, the swap leaves current B and next A.
                this.currentSnapshot = this.nextSnapshot;
                this.nextSnapshot = old;
            }
        }
    }

    @Override
    public final void onDispose() {
        this.scheduler.dispose();
        // pendingKey and nextSnapshot are cleared before the lock is taken, and the other three
        // fields inside it.
        this.pendingKey = null;
        this.nextSnapshot = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.pendingValue = null;
            this.currentSnapshot = null;
        }
    }

    @Override
    public final TwoArgFunction subscribeTo(FlowSubscription subscription) {
        FlowSubscription subscription2 = this.subscription;
        // A second, different subscription is reported through Errors.illegalState. The same
        // subscription again, or any subscription once the field has been cleared, is accepted.
        if (subscription2 != null && !subscription2.equals(subscription)) {
            Errors.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return this.flowState;
    }

    @Override
    public final void onReset(FlowSubscription subscription) {
        this.subscription = null;
        this.pendingKey = null;
        this.nextSnapshot = null;
        // The swap runs with nextSnapshot already null, so it clears currentSnapshot and sets
        // pendingValue to null.
        swapSnapshots();
    }
}
