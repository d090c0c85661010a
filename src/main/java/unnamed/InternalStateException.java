/*
 * An unchecked exception with no fields or constructors of its own.
 */
package unnamed;

public final class InternalStateException extends RuntimeException {
}
