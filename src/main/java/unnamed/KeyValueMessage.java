/*
 * Defines a message with an int version_ field and a keyValue_ field, numbered 1 and 3. A single
 * default instance is created and registered with w71 in the static block, and parser, newBuilder
 * and parseFrom all work through that instance. The switch in i supplies the base class, by method
 * number, with field metadata, new instances, builders, the default instance and a lazily built
 * parser.
 */
package unnamed;

public final class KeyValueMessage extends w71 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile xq2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private mw keyValue_ =
            mw.b;
    private int version_;

    static {
        // Registration runs at class initialisation, before any static method here can use
        // DEFAULT_INSTANCE.
        KeyValueMessage message = new KeyValueMessage();
        DEFAULT_INSTANCE = message;
        w71.u(KeyValueMessage.class, message);
    }

    public static xq2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.h();
    }

    public static KeyValueMessage parseFrom(mw data, iw0 extensionRegistry) {
        return (KeyValueMessage) w71.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void setKeyValue(ByteStringValue value) {
        this.keyValue_ = value;
    }

    @Override
    public final Object i(int i) {
        xq2 parser;
        // MethodTypes.numberOf maps i to a method number; numbers 0 and 2 to 6 are handled, and
        // any other number reaches throw null, which raises NullPointerException.
        int methodToInvoke = MethodTypes.numberOf(i);
        if (methodToInvoke != 0) {
            if (methodToInvoke != 2) {
                if (methodToInvoke != 3) {
                    if (methodToInvoke != 4) {
                        if (methodToInvoke != 5) {
                            if (methodToInvoke != 6) {
                                throw null;
                            }
                            // PARSER is volatile and is checked again inside the class lock, so
                            // concurrent first calls create exactly one ParserImpl and later calls
                            // skip the lock.
                            xq2 parser2 = PARSER;
                            if (parser2 == null) {
                                synchronized (KeyValueMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ParserImpl();
                                        PARSER = parser;
                                    }
                                }
                                return parser;
                            }
                            return parser2;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new KeyValueMessage();
            }
            // Field names are listed as version_ then keyValue_ for the metadata object built on
            // the default instance.
            Object[] objArr = new Object[2];
            objArr[0] = "version_";
            objArr[1] = "keyValue_";
            return new k13(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    public final mw getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
