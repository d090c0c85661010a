/*
 * Holds one child's mutable state, linked to an Owner that answers its dispatched messages.
 * dispatch falls back to DispatchResult.IGNORED when there is no owner or the owner returns null.
 * detach releases the owner once and nulls it, so later dispatch calls return IGNORED. Bit 32 of
 * flags is toggled by setFlag; bit 1 is only set.
 */
package unnamed;

public final class ChildState {
    public int flags;
    public Owner owner;
    public int index;
    public PendingHandler pendingHandler;
    public LayoutInfo layout;
    public StyleInfo style;
    public Invoker listener;

    public ChildState(Owner owner) {
        this.owner = owner;
    }

    public boolean isAttached() {
        PendingHandler h;
        // Needs both an owner and an active pending handler; detach leaves pendingHandler as is,
        // but the cleared owner alone makes this false.
        return this.owner != null && (h = this.pendingHandler) != null && h.isActive();
    }

    public DispatchResult dispatch(Object msg) {
        Owner own = this.owner;
        DispatchResult res = null;
        if (own != null) {
            res = own.onDispatch(this, msg);
        }
        return res != null ? res : DispatchResult.IGNORED;
    }

    public void detach() {
        Owner own = this.owner;
        if (own != null) {
            own.release();
        }
        this.owner = null;
        this.layout = null;
        this.style = null;
        this.listener = null;
    }

    public void setFlag(boolean flag) {
        int f = this.flags;
        this.flags = flag ? f | 32 : f & (~32);
    }

    public void markInitialized() {
        this.flags |= 1;
    }
}
