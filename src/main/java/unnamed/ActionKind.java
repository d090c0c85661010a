/*
 * The two clicks of a force stop, in the order they happen.
 */
package unnamed;

/** What the accessibility service clicks on an app's details page: the force-stop button, then its confirmation. */
public enum ActionKind {
    FORCE_STOP,
    CONFIRM
}
