/*
 * An Action that reports whether a packed size from its source, once masked, differs from one
 * fixed bit pattern.
 */
package unnamed;

public final class SizeNotInfiniteCheck implements Action {
    public final byte kind;
    public final PackedSizeSource sizeSource;

    public SizeNotInfiniteCheck(PackedSizeSource sizeSource, byte b) {
        this.kind = b;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        PackedSizeSource sizeSource = this.sizeSource;
        // Both kinds run the same test: the result is true unless the masked packed size equals
        // the constant, so kind does not change the outcome.
        switch (b) {
            case 0:
                return Boolean.valueOf((sizeSource.packedSize() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((sizeSource.packedSize() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
