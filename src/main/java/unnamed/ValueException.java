/*
 * Checked exception with no fields, message or constructors of its own.
 */
package unnamed;

public final class ValueException extends Exception {}
