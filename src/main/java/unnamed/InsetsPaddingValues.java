/*
 * Turns an InsetsSource into padding in dp: each side is read in pixels through the density and
 * converted with density.toDp. Left and right take a layout direction, so they can swap in
 * right-to-left layouts; top and bottom do not. Two instances are equal when both insets and
 * density match.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingSpec
{
    public final InsetsSource insets;
    public final LayoutDensity density;

    public InsetsPaddingValues(InsetsSource insets, LayoutDensity density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float leftPadding(LayoutDir direction)
    {
        // Passes the direction through so the source decides which physical edge counts as left.
        return density.toDp(insets.getLeft(density, direction));
    }

    @Override
    public final float rightPadding(LayoutDir direction)
    {
        return density.toDp(insets.getRight(density, direction));
    }

    @Override
    public final float topPadding() {
        return density.toDp(insets.getTop(density));
    }

    @Override
    public final float bottomPadding() {
        return density.toDp(insets.getBottom(density));
    }
 
    @Override
    public final boolean equals(Object arg) {
        if (this == arg)
            return true;
        if (!(arg instanceof InsetsPaddingValues)) {
            return false;
        }
        return IntrinsicsKt.areEqual(this.insets, ((InsetsPaddingValues)arg).insets)
                && density.equals(((InsetsPaddingValues)arg).density)
        ;
    }

    @Override
    public final int hashCode()
    {
        // Same result as 31 * insets.hashCode() + density.hashCode(), so it agrees with equals
        // over both fields.
        return density.hashCode()+(insets.hashCode()*31);
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + insets + ", density=" + density + ")";
    }
}
