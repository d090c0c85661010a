/*
 * Holds a TwoArgFunction together with the ContextKey it extends; getClass() on that key throws a
 * NullPointerException when it is null.
 */
package unnamed;

public final class ChainedAction implements ContextKey {
    public final TwoArgFunction action;
    public final ContextKey parent;

    public ChainedAction(ContextKey contextView, TwoArgFunction func) {
        contextView.getClass();
        this.action = func;
        // Unwrap so that parent never refers to another ChainedAction
        this.parent =
                (contextView instanceof ChainedAction)
                        ? ((ChainedAction) contextView).parent
                        : contextView;
    }
}
