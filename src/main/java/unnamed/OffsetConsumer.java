/*
 * Computes where content is placed by adding the bounds' top-left, the rounded anchor offset and
 * an alignment offset. When the anchor offset is unspecified, the last offset is reused instead.
 * That remembered value starts at zero and is overwritten on every call.
 */
package unnamed;

public final class OffsetConsumer implements PositionProvider {
    public final TimeResolver alignment;
    public final AnchorSource anchor;
    public long lastOffset;

    public OffsetConsumer(TimeResolver alignment, AnchorSource anchor) {
        this.alignment = alignment;
        this.anchor = anchor;
        this.lastOffset = 0L;
    }

    @Override
    public final long position(PlacementBounds bounds, long windowSize, Direction direction, long contentSize) {
        long offset = this.anchor.current();
        // an unspecified offset falls back to the last known one
        if ((0x7fffffff7fffffffL & offset) == 9205357640488583168L) {
            offset = this.lastOffset;
        }
        this.lastOffset = offset;
        // Alignment is resolved for the content size against a zero second argument, in the given
        // direction.
        long aligned = this.alignment.resolve(contentSize, 0L, direction);
        return PackedOffset.plus(PackedOffset.plus(bounds.topLeft(), OffsetMath.round(offset)), aligned);
    }
}
