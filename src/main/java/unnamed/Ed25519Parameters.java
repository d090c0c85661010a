/*
 * Parameters for Ed25519 keys that differ only in their variant. Equality compares the variant by
 * reference, and the hash mixes the class with the variant, so equal objects hash alike.
 */
package unnamed;

import java.util.Objects;

public final class Ed25519Parameters extends AbstractParameters {
    public final ParamHolder variant;

    public Ed25519Parameters(ParamHolder variant) {
        this.variant = variant;
    }

    @Override
    public boolean hasNonDefaultVariant() {
        // Any variant other than the DEFAULT constant counts as non-default.
        return this.variant != ParamHolder.DEFAULT;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Ed25519Parameters) && ((Ed25519Parameters) obj).variant == this.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Ed25519Parameters.class, this.variant);
    }

    @Override
    public String toString() {
        return Strings.concat3("Ed25519 Parameters (variant: ", String.valueOf(this.variant), ")");
    }
}
