/*
 * Mutable state that holds an elapsed time in nanoseconds, a cancelled flag and a pending call
 * handle.
 */
package unnamed;

public final class TimedState extends ComposeAppUtils {
    public long elapsedNanos;
    public boolean cancelled;
    public CallHandle pendingCall;
}
