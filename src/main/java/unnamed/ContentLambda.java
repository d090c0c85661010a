/*
 * Captures eleven render arguments at construction. When invoked with a composer and an Integer,
 * it passes them unchanged to ProfileConstants.render together with that composer.
 */
package unnamed;

public final class ContentLambda implements BinaryFunction {
    public final boolean isVisible;
    public final int maxLines;
    public final boolean isEnabled;
    public final ShapeSpec shape;
    public final boolean isSelected;
    public final PermissionState icon;
    public final Action colorA;
    public final Action colorB;
    public final Action colorC;
    public final Action colorD;
    public final Action colorE;

    public ContentLambda(boolean isVisible, int maxLines, boolean isEnabled, ShapeSpec shape,
                         boolean isSelected, PermissionState icon, Action colorA, Action colorB,
                         Action colorC, Action colorD, Action colorE, int flags) {
        this.isVisible = isVisible;
        this.maxLines = maxLines;
        this.isEnabled = isEnabled;
        this.shape = shape;
        this.isSelected = isSelected;
        this.icon = icon;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The changed mask comes from DescriptorKind.updateChangedFlags(1), not from the Integer
        // argument. The getClass call above only makes a null Integer throw.
        int changed = DescriptorKind.updateChangedFlags(1);
        ProfileConstants.render(this.isVisible, this.maxLines, this.isEnabled, this.shape, this.isSelected, this.icon, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, composer, changed);
        // Returns the shared VoidResult instance because rendering produces no value.
        return VoidResult.INSTANCE;
    }
}
