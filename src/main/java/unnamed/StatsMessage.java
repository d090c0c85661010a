/*
 * A lite protocol message with an int and a long field, whose default instance is created and
 * registered when the class loads. dispatchMethod switches on i - 1: 1 gives the byte 1, 3 the
 * schema info, 4 a new instance, 5 a builder and 6 the default instance. 2 and every other value
 * throw.
 */
package unnamed;

public final class StatsMessage extends LiteMessage {
    private static final StatsMessage DEFAULT_INSTANCE;
    private int zzd;
    private long zze;

    static {
        StatsMessage defaultInstance = new StatsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(StatsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StatsMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
