/*
 * Four permission outcomes, which tell a plain denial from a permanent one.
 */
package unnamed;

public enum PermissionState {
    UNKNOWN,
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
