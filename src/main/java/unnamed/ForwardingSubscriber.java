/*
 * A draw node that, on each event, runs its stored action on the draw scope delegate first and
 * draws the content after it.
 */
package unnamed;

public final class ForwardingSubscriber extends NodeBase implements DrawNode {
    public TwoArgFunction action;

    @Override
    public final void onEvent(NodeDrawScopeDelegate nodeDrawScopeDelegate) {
        // action must be set before the first event, or invoke fails with a NullPointerException.
        TwoArgFunction ndsDelegateElementAction = this.action;
        ndsDelegateElementAction.invoke(nodeDrawScopeDelegate);
        NodeDrawScopeDelegate ndsDelegate = (NodeDrawScopeDelegate) nodeDrawScopeDelegate;
        ndsDelegate.drawContent();
    }
}
