/*
 * Holds two longs as an immutable pair. Equality compares each field through PackedUnits.equal,
 * and the hash combines both fields' Long hashes.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Computed once and ANDed into both field comparisons below.
        boolean zeroEqual = PackedUnits.equal(0L, 0L);
        if (this == obj) {
            return true;
        }
        // Any object that isn't a LongPair, null included, is unequal.
        if (obj == null || !(obj instanceof LongPair)) {
            return false;
        }
        LongPair longPair2 = (LongPair) obj;
        return zeroEqual && PackedUnits.equal(this.first, longPair2.first) && zeroEqual && PackedUnits.equal(this.second, longPair2.second);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared. For example, field hashes 1 and 2 give 1 * 961 + 2 = 963.
        int i = Long.hashCode(this.first) * 961;
        return Long.hashCode(this.second) + i;
    }
}
