/*
 * Four constants in declaration order, so their ordinals run from 0 for PIP to 3.
 */
package unnamed;

/** A permission that a kill run needs and that is missing. */
public enum RequiredPermission {
    PIP,
    OVERLAY,
    ACCESSIBILITY,
    MI_USAGE_ACCESS
}
