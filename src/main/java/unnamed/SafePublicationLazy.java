/*
 * Lazy holder whose value starts at the ContextKeys.UNINITIALIZED sentinel. getValue runs the
 * initializer and publishes by compare-and-set, so a thread that loses returns the winning value
 * instead of its own. toString never forces the initializer.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A lazy value shared across threads. The initializer may run in several threads at once, but all
 * callers get the first value published through UPDATER.
 */
public final class SafePublicationLazy implements LazyValue, Serializable {
    public volatile Action initializer;
    // Looked up by name through UPDATER
    public volatile Object value;
    /**
     * The name string must match the value field; newUpdater throws at class load if the field is
     * renamed.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "value");

    @Override
    public final Object getValue() {
        Object current = this.value;
        ContextKeys uninitialized = ContextKeys.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Action action = this.initializer;
        // A null initializer means another thread already published the value and cleared it.
        if (action != null) {
            Object computed = action.invoke();
            // Publish the computed value unless another thread already published one
            do {
                // If compareAndSet fails while the field still holds the sentinel, the loop
                // retries; once another value is seen it exits and returns that value below.
                if (UPDATER.compareAndSet(this, uninitialized, computed)) {
                    // The initializer reference is dropped once published, so it is no longer kept
                    // alive.
                    this.initializer = null;
                    return computed;
                }
            } while (UPDATER.get(this) == uninitialized);
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value != ContextKeys.UNINITIALIZED
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
