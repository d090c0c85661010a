/*
 * Holds one shared zero-length int array, created right after an InitMarker during class
 * initialization.
 */
package unnamed;

public abstract class EmptyArrayHolder {
    public static final int[] emptyInts;

    static {
        new InitMarker(0);
        emptyInts = new int[0];
    }
}
