/*
 * Two floats packed in one long, the first in the high 32 bits and the second in the low; the
 * static helpers work on the raw long.
 */
package unnamed;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ and identical NaN bits match.
     */
    public static final boolean isEqual(long packed, long other) {
        return packed == other;
    }

    public static final float minDimension(long packed) {
        // Masking the sign bit takes absolute values. Example: 3f and 5f pack as
        // 0x4040000040A00000, giving 3.0.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
    }

    public static final boolean isEmpty(long packed) {
        // True for the Size.Unspecified value, or when either half is zero or negative.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (packed & 0xffffffffL)) <= 0.0F;
    }

    public static String describe(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return Texts.concat("Size(", ComposeAppUtils.formatFloat(Float.intBitsToFloat((int) (packedValue >> 32))), ", ",
                ComposeAppUtils.formatFloat(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Size) && this.packedValue == ((Size) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
