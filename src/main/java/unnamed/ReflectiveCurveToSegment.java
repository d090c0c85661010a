/*
 * An immutable path segment holding two control points, (x1, y1) and (x2, y2), and passing 2 to
 * PathSegment. Equality compares the four floats with Float.compare, and hashCode combines the
 * same four values in the same order, so equal segments hash alike.
 */
package unnamed;

public final class ReflectiveCurveToSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveToSegment)) {
            return false;
        }
        ReflectiveCurveToSegment other = (ReflectiveCurveToSegment) obj;
        // With Float.compare, NaN equals NaN and 0.0f differs from -0.0f, unlike ==.
        return Float.compare(this.x1, other.x1) == 0 && Float.compare(this.y1, other.y1) == 0 && Float.compare(this.x2, other.x2) == 0 && Float.compare(this.y2, other.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // The coordinates are folded in order x1, y1, x2 with factor 31, and y2 is added last.
        return Float.hashCode(this.y2) + CommonUtils.mixFloatHash(this.x2, CommonUtils.mixFloatHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = TextFormat.startWithFloats("ReflectiveCurveTo(x1=", this.x1, "", this.y1, "");
        sb.append(this.x2);
        sb.append("");
        sb.append(this.y2);
        sb.append(')');
        return sb.toString();
    }
}
