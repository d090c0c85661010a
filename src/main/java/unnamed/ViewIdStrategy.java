/*
 * A resolved strategy that holds one view id, fixed when it is constructed.
 */
package unnamed;

public final class ViewIdStrategy extends ResolvedStrategy {
    public final String viewId;

    public ViewIdStrategy(String viewId) {
        this.viewId = viewId;
    }
}
