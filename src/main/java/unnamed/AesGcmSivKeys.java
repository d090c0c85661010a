/*
 * Holds static objects for the Tink AES-GCM-SIV key type, built once when the class loads. One of
 * them names the key type by its type URL and marks it as symmetric.
 */
package unnamed;

public abstract class AesGcmSivKeys {
    public static final ay2 a = new ay2(h8.class, t5.class, new k8((byte) 0));
    public static final z5 b = new z5();
    public static final x6 c = new x6();
    public static final qz1 d;

    static {
        // g8.A() runs first in this static block, before d is constructed.
        g8.A();
        d = new qz1("type.googleapis.com/google.crypto.tink.AesGcmSivKey", t5.class, ur1.SYMMETRIC);
    }
}
