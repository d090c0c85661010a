/*
 * A protobuf-lite message. Its static initializer creates one default instance and registers it
 * with LiteMessage.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {

    private static ProtoMessage2 defaultInstance;
    private int flags;
    private int count;
    private ProtoList primaryEntries;
    private ProtoList secondaryEntries;

    /**
     * Dispatches on i minus one: 0 gives byte 1, 2 the MessageInfo schema, 3 a new empty message,
     * 4 a builder seeded with the default instance, and 5 the default instance. Other values
     * throw.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoMessage2();
            }
            if (i2 == 4) {
                return new ProtoMessage2Builder(defaultInstance);
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            throw null;
        }
        return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", "", FieldVerifier.INSTANCE});
    }

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        ProtoMessage2.defaultInstance = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

}
