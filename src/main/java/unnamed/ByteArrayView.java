/*
 * Reads bytes from the base class's buffer with or without a bounds check, reporting a fixed
 * length of 47.
 */
package unnamed;

// A view over exactly 47 bytes.
public final class ByteArrayView extends ByteArrayBase {
    @Override  
    public final byte getByteAt(int index) {
        // Negative when index < 0 or index > 46; for 47, 47 - 48 gives -1.
        if((47 - (index + 1) | index) < 0) {
            if(index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringConcat.oneNumber(index, "Index < 0: "));
            }

            throw new ArrayIndexOutOfBoundsException(StringWrap.aroundNumber("Index > length: ", index, ", 47"));
        }

        return this.bytes[index];
    }

    @Override  
    public final byte getByteUnchecked(int index) {
        return this.bytes[index];
    }

    @Override  
    public final int length() {
        return 47;
    }

    public ByteArrayView(byte[] buffer) {
        super(buffer);
    }
}
