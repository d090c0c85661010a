/*
 * Holds a tag, an index and a target; the int tag is narrowed to a byte, so 200 becomes -56.
 */
package unnamed;

public final class PositionInfo {
    public final byte tag;
    public final int index;
    public final PositionTarget target;

    public PositionInfo(int tag, int index, PositionTarget target) {
        this.tag = (byte) tag;
        this.index = index;
        this.target = target;
    }
}
