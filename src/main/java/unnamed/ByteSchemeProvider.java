/*
 * Factory that keeps one byte and hands it to each session it creates; providers compare and hash
 * by that byte alone.
 */
package unnamed;

public final class ByteSchemeProvider implements SchemeFactory {
    public final byte value;

    public ByteSchemeProvider(int packed) {
        super();
        // Only the low 8 bits are kept, so 257 stores 1.
        this.value = (byte)packed;
    }

    @Override
    public final SessionHandle createSession(SessionRequest request) {
        return new ByteSchemeImpl(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = obj instanceof ByteSchemeProvider && ((ByteSchemeProvider)obj).value == this.value ? true : false;
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
