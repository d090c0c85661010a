/*
 * A scheduler task that resumes a continuation with a result supplied by a subclass. run requires
 * the continuation to be a DispatchedWrapper and installs its thread context around the resume. It
 * then takes the result and resumes the delegate in one of three ways: with the job's
 * cancellation, with the result's failure cause, or with the unwrapped value. The previous thread
 * context is restored in a finally block. Any Throwable thrown along the way goes to handleFatal,
 * which reports it to the context's exception handler instead of letting it escape run.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ContinuationTask extends SchedulerTask {
    /**
     * Only the values 1 and 2 make run check whether the job is still active before resuming.
     */
    public int resumeMode;

    public ContinuationTask(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public void onCancel(CancellationException cause) {}

    public abstract ContinuationRef getContinuation();

    /**
     * Returns a cause only when the taken result is an ExceptionalCompletion; any other value,
     * null included, counts as success.
     */
    public Throwable getFailure(Object obj) {
        ExceptionalCompletion completion = obj instanceof ExceptionalCompletion ? (ExceptionalCompletion) obj : null;
        if (completion != null) {
            return completion.cause;
        }
        return null;
    }

    public Object unwrapResult(Object obj) {
        return obj;
    }

    /**
     * Wraps the exception in a FatalCoroutineError that names this task, then passes it to the
     * exception handling of the continuation's context.
     */
    public final void handleFatal(Throwable exception) {
        FatalCoroutineError coroutinesInternalError = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        CoroutineExceptionHandling.handle(getContinuation().getContext(), coroutinesInternalError);
    }

    public abstract Object takeResult();

    @Override
    public final void run() {
        Object result;
        try {
            ContinuationRef continuation = getContinuation();
            continuation.getClass();
            // Any other continuation type throws ClassCastException here, and the outer catch
            // sends it to handleFatal.
            DispatchedWrapper continuationImpl = (DispatchedWrapper) continuation;
            ResumableContinuation delegate = continuationImpl.continuation;
            Object localValue = continuationImpl.countOrElement;
            ExecutionContext context = delegate.getContext();
            Object result2 = ThreadContextUtils.updateThreadContext(context, localValue);
            MarkerSymbol noThreadElements = ThreadContextUtils.NO_THREAD_ELEMENTS;

            UndispatchedCompletion updateContext = null;
            // An undispatched completion is looked up only when thread elements were installed.
            // Its clearThreadContext answer later decides whether the context is restored.
            if (result2 != noThreadElements) {
                updateContext = CollectionUtils.updateUndispatchedCompletion(delegate, context, result2);
            }

            try {
                ExecutionContext delegateContext = delegate.getContext();
                Object takeResult = takeResult();

                Throwable failure = getFailure(takeResult);
                JobHandle job = null;

                // The job is checked only when the result succeeded, so a failed result keeps its
                // own cause and is not replaced by the job's cancellation.
                if (failure == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (JobHandle) delegateContext.get(ContextKeys.JOB);
                }

                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancel(cancellationException);
                    delegate.resumeWith(ResultUtils.createFailure(cancellationException));
                } else if (failure != null) {
                    delegate.resumeWith(new ResultFailure(failure));
                } else {
                    result = unwrapResult(takeResult);
                    delegate.resumeWith(result);
                }
            } finally {
                // Runs even when resumeWith throws. Restoring is skipped only when an undispatched
                // completion exists and clearThreadContext returns false.
                if (updateContext == null || updateContext.clearThreadContext()) {
                    ThreadContextUtils.restoreThreadContext(context, result2);
                }
            }

        } catch (Throwable e) {
            handleFatal(e);
        }
    }
}
