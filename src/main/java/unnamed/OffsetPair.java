/*
 * Describes a node by an x/y pair of dp values. create builds a fresh OffsetNode holding them and
 * update copies them onto an existing node. equals and hashCode both use the two fields, so a spec
 * equal to the previous one can be recognised.
 */
package unnamed;

final class OffsetPair extends NodeSpec {
    public final float x;
    public final float y;

    public OffsetPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OffsetPair) {
            OffsetPair offsetPair = (OffsetPair) obj;
            // Each coordinate is compared through DpValues.same rather than plain float equality,
            // and both must match.
            if (DpValues.same(this.x, offsetPair.x)) {
                return DpValues.same(this.y, offsetPair.y);
            }
        }
        return false;
    }

    @Override
    public final SpecNode create() {
        OffsetNode offsetNode = new OffsetNode();
        offsetNode.x = this.x;
        offsetNode.y = this.y;
        return offsetNode;
    }

    @Override
    public final void update(SpecNode node) {
        // The cast assumes the node came from create of this same spec type; any other node throws
        // ClassCastException.
        OffsetNode offsetNode = (OffsetNode) node;
        offsetNode.x = this.x;
        offsetNode.y = this.y;
    }

    @Override
    public final int hashCode() {
        // Combines both coordinates as y + 31 * x, consistent with equals comparing both.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }
}
