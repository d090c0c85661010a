/*
 * Adapts any MappedValue to a ChainingFuture, reusing it when it already is one, and chains a
 * TransformingFuture over this future by handing it and an executor-bound listener to a.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ChainingFuture extends com.google.common.util.concurrent.b {
    public static ChainingFuture fromListenable(MappedValue future) {
        return (future instanceof ChainingFuture) ? (ChainingFuture) future : new ListenableAdapter(future);
    }

    public final TransformingFuture transform(Class inputType, Transformer function, Executor executor) {
        TransformingFuture output = new TransformingFuture(this, inputType, function);
        a(output, Lookups.wrapListener(executor, output));
        return output;
    }
}
