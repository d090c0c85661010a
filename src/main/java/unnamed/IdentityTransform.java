/*
 * Transform whose apply returns its long input unchanged; the constructor only forwards both units
 * and subdiv.
 */
package unnamed;

public final class IdentityTransform extends Transform {
    @Override
    public final long apply(long value) {
        return value;
    }

    public IdentityTransform(Source srcUnit, Source tgtUnit, int subdiv) {
        super(srcUnit, tgtUnit, subdiv);
    }
}
