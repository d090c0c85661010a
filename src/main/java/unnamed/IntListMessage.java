/*
 * A message type whose shared DEFAULT_INSTANCE is registered when the class loads, and whose
 * dynamicMethod answers requests by number. It keeps two int fields and two nested messages.
 */
package unnamed;

public final class IntListMessage extends GeneratedMessageBase
{
    private static final IntListMessage DEFAULT_INSTANCE=new IntListMessage();
    private int code;
    private int status;
    private InfoMessage info;
    private ConfigMessage config;

    static
    {
        GeneratedMessageBase.registerDefaultInstance(IntListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method)
    {
        // Shifted by one: method 1 returns byte 1, 3 the schema info, 4 a new empty message, 5 a
        // builder over the default, 6 the default; any other number, including 2, throws a
        // NullPointerException.
        switch (method-1)
        {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"","",ByteArrayCodec.VERIFIER,"",""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                    "", objArr);
            case 3:
                return new IntListMessage();
            case 4:
                return new IntListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
