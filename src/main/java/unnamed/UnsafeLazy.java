/*
 * Computes a value on first read through an Action and caches it in a public field. Each read
 * compares that field with a sentinel to decide whether the initializer still has to run.
 */
package unnamed;

import java.io.Serializable;

/**
 * A lazy value with no locking. Concurrent first calls may each run the initializer, and the last
 * write wins.
 */
public final class UnsafeLazy implements LazyValue, Serializable {
    public Action initializer;
    public Object value;

    @Override
    public final Object getValue() {
        // The reference comparison means value must hold ContextKeys.UNINITIALIZED until the first
        // read, or the initializer never runs.
        if (this.value == ContextKeys.UNINITIALIZED) {
            Action action = this.initializer;
            // A second call after initialization never reaches here.
            action.getClass();
            this.value = action.invoke();
            // Dropping the action after its one run lets it be collected.
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Reads the field directly, so printing an unread value does not run the initializer.
        return this.value != ContextKeys.UNINITIALIZED
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
