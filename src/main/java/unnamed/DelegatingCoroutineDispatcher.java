/*
 * Wraps a TaskDispatcher under a fixed name. Dispatch, yield dispatch and isDispatchNeeded go
 * straight to the wrapped dispatcher, while timeouts and timed resumes go to a DelaySupport. That
 * DelaySupport is the dispatcher itself when it implements the interface, and
 * FallbackDelay.INSTANCE otherwise.
 */
package unnamed;

public final class DelegatingCoroutineDispatcher extends TaskDispatcher implements DelaySupport {

    public final DelaySupport delegate;
    public final TaskDispatcher dispatcher;
    public final String name;

    public DelegatingCoroutineDispatcher(TaskDispatcher dispatcher, String name) {
        DelaySupport delay;
        if (dispatcher instanceof DelaySupport) {
            delay = (DelaySupport) dispatcher;
        } else {
            delay = null;
        }
        // Because of the fallback, delegate is never null, so scheduleTimeout and scheduleResume
        // need no null check.
        this.delegate = delay == null ? FallbackDelay.INSTANCE : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public final void dispatch(TaskContext context, Runnable block) {
        this.dispatcher.dispatch(context, block);
    }

    @Override
    public final void dispatchYield(TaskContext context, Runnable block) {
        this.dispatcher.dispatchYield(context, block);
    }

    @Override
    public final TimerHandle scheduleTimeout(long j, Runnable runnable, TaskContext context) {
        return this.delegate.scheduleTimeout(j, runnable, context);
    }

    @Override
    public final boolean isDispatchNeeded(TaskContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public final void scheduleResume(long j, ResumeHandle handle) {
        this.delegate.scheduleResume(j, handle);
    }

    @Override
    public final String toString() {
        // Returns only the name given at construction and says nothing about the wrapped
        // dispatcher.
        return this.name;
    }
}
