/*
 * Maps an AsyncSource by passing its load result, a ResultTransform for the same source and the
 * direct executor to com.google.common.util.concurrent.e.z, and returns that call's result.
 */
package unnamed;

public final class FutureMapper implements Mapper {
    @Override
    public final MappedValue apply(Object input) {
        AsyncSource source = (AsyncSource) input;
        return com.google.common.util.concurrent.e.z(source.load(), new ResultTransform(source, (byte) 1), DirectExecutor.INSTANCE);
    }
}
