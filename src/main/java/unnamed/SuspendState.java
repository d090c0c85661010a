/*
 * Continuation frame for one suspending call: invokeSuspend saves the result, sets the sign bit of
 * label and resumes through CoroutineHelpers.doResume with this frame.
 */
package unnamed;

public final class SuspendState extends SuspendFrame {
    public Object result;
    public int label;
    public FieldHolder stateHolder;

    public SuspendState(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.doResume(null, null, this);
    }
}
