/*
 * Holds six shared ProvidedLocal instances, created once in the static initializer, plus a helper
 * that throws when a local is read without a value. Each local pairs a default factory or
 * supplier, picked by a selector byte, with a flag byte: the factory ones use 0 and the supplier
 * ones use 1.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final ProvidedLocal firstLocal;
    public static final ProvidedLocal secondLocal;
    public static final ProvidedLocal thirdLocal;
    public static final ProvidedLocal fourthLocal;
    public static final ProvidedLocal fifthLocal;
    public static final ProvidedLocal sixthLocal;

    static {
        firstLocal = new ProvidedLocal(new DefaultFactory((byte) 7), (byte) 0);
        secondLocal = new ProvidedLocal(new DefaultSupplier((byte) 1), (byte) 1);
        thirdLocal = new ProvidedLocal(new DefaultFactory((byte) 8), (byte) 0);
        fourthLocal = new ProvidedLocal(new DefaultSupplier((byte) 2), (byte) 1);
        fifthLocal = new ProvidedLocal(new DefaultSupplier((byte) 3), (byte) 1);
        sixthLocal = new ProvidedLocal(new DefaultSupplier((byte) 4), (byte) 1);
        new ProvidedLocal(new DefaultSupplier((byte) 5), (byte) 1);
    }

    /**
     * Declared void but always throws, so a call ends the read; the message includes the given
     * local's name.
     */
    public static final void failMissing(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
