/*
 * Wraps one packed long so that two instances are equal, hash alike and print alike exactly when
 * their packedValue matches.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IndirectPointerEventData)) {
            return false;
        } else {
            long otherValue = ((IndirectPointerEventData) other).packedValue;
            return this.packedValue == otherValue;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, which stays consistent with equals
        // comparing the full long.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
