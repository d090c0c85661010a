/*
 * A lite protocol message with two int fields and a boolean, whose default instance is created and
 * registered when the class loads. dispatchMethod answers numbered requests: 1 gives the byte 1, 3
 * the schema info, 4 a new instance, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // The switch is on i - 1, so i = 2 and every value outside 1 to 6 reach the default branch
        // and throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
