/*
 * Hands out the shared DetailedHistoryScreenSerializer instance on every serializer() call.
 */
package unnamed;

public final class SerializerAccessor {
    public final TypeSerializer serializer() {
        return DetailedHistoryScreenSerializer.INSTANCE;
    }
}
