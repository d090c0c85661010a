/*
 * A continuation that stores the value it resumes with and sets the top bit of label. It then
 * calls PendingLoad.process again, passing itself so that call can continue.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl
{
    public PendingLoad owner;
    public Object result;
    public int label;
    public final PendingLoad this$0;

    public ResultContinuation(PendingLoad this$0, ContinuationImpl cont)
    {
        super(cont);
        this.this$0=this$0;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        result=o;
        // Sets the sign bit and keeps the other label bits unchanged.
        label|=Integer.MIN_VALUE;
        return PendingLoad.process(this$0, null, null, this);
    }
}
