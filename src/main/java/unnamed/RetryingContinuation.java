/*
 * Resumption step that stores the incoming result, sets the sign bit of labelBits, and re-enters
 * delegate.execute with itself as the continuation.
 */
package unnamed;

public final class RetryingContinuation extends SuspendStep {

    public boolean hasResult;
    public StepHandle currentStep;
    public Object result;
    public int labelBits;
    public final SuspendingTask delegate;

    public RetryingContinuation(SuspendingTask task, SuspendStep step) {
        super(step);
        this.delegate = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.delegate.execute(false, null, this);
    }
}
