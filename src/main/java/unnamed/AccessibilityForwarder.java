/*
 * Routes one callback to one of two behaviours, picked by the kind byte fixed at construction. One
 * forwards an accessibility event from the owner's view to that view's parent. The other registers
 * read observation again for a node that is still in its own activeNodes set.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityForwarder implements TwoArgFunction {
    public final ViewAccessibilityBridge owner;
    public final byte kind;

    public AccessibilityForwarder(ViewAccessibilityBridge ownerView, byte index) {
        this.kind = index;
        this.owner = ownerView;
    }

    @Override
    public final Object invoke(Object parameter) {
        Object viewInfo;
        byte selector = this.kind;
        ViewAccessibilityBridge ownerView = this.owner;
        // Only kind 0 forwards events; every other byte value, not just 1, takes the default
        // branch.
        switch (selector) {
            case 0:
                AccessibilityEvent eventArgument = (AccessibilityEvent) parameter;
                // The owner's view is passed as the child; the boolean returned by
                // requestSendAccessibilityEvent is boxed into the Object result.
                viewInfo = ownerView.view.getParent().requestSendAccessibilityEvent(ownerView.view, eventArgument);
                break;
            default:
                ObservedNode accessibilityNode = (ObservedNode) parameter;
                // A node absent from activeNodes is not observed again, and the result is still
                // n94.a.
                if (accessibilityNode.activeNodes.contains(accessibilityNode))
                    ownerView.view
                            .getSnapshotObserver()
                            .observer
                            .observeReads(
                                    accessibilityNode,
                                    ownerView.forwarder,
                                    new TaskDispatcher(accessibilityNode, ownerView, (byte) 1));
                viewInfo = n94.a;
                break;
        }
        return viewInfo;
    }
}
