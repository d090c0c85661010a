/*
 * Creates a PendingRequest from a request object and a listener.
 */
package unnamed;

public interface RequestFactory {
    PendingRequest create(dramerex.ik3 request, dramerex.l2 listener);
}
