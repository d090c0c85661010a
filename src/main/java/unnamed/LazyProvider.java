/*
 * Forwards get to a volatile delegate provider, so a delegate that another thread swaps in is seen
 * on the next call.
 */
package unnamed;

public final class LazyProvider implements ValueProvider {
    public static final DeferredHolder DEFAULT_HOLDER = new DeferredHolder((byte) 0);
    public static final DeferredFactory DEFAULT_FACTORY = new DeferredFactory((byte) 5);

    public volatile ValueProvider delegate;
    public DeferredHolder holder;

    @Override
    public final Object get() {
        // delegate must be set before get is called, and holder plays no part in the call.
        Object callsite = delegate.get();
        return callsite;
    }
}
