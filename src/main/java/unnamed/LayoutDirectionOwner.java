package unnamed;

public interface LayoutDirectionOwner extends DensityScope {
    LayoutDirection getLayoutDirection();

    default boolean isVertical() {
        return false;
    }
}
