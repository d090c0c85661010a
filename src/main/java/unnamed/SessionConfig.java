package unnamed;

public final class SessionConfig extends GeneratedMessageBase {
    private static final SessionConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int sampleRate;

    static {
        DEFAULT_INSTANCE = new SessionConfig();
        GeneratedMessageBase.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }

    public SessionConfig() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", FieldVerifiers.VERIFIER};
                return new SessionConfigRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionConfig();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
