/*
 * Message type that registers a shared default instance with its base class when the class loads.
 * It answers the base class's numbered requests through performOperation.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessageBase
{

    public GeneratedMessage()
    {
    }

    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();

    private int bitField0_;
    private int flags;
    private ExtrasPayload extras;
    private ConfigPayload config;
    static 
    {
        GeneratedMessageBase.registerDefault(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object performOperation(int i)
    {
        // Dispatches on i - 1: i = 1 gives byte 1, i = 3 field metadata, i = 4 a new message, i =
        // 5 a builder and i = 6 the default. Any other i reaches throw null, which throws
        // NullPointerException.
        switch (i-1)
        {
        case 0:
            return (byte)1;

        case 2:
            Object fieldInfo[] = {
                "", "", "", FieldVerifiers.DEFAULT, ""
            };
            return new MessageInfo(GeneratedMessage.DEFAULT_INSTANCE, "", fieldInfo);

        case 3:
            return new GeneratedMessage();

        case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);

        case 5:
            return GeneratedMessage.DEFAULT_INSTANCE;
        }
        throw null;
    }

}
