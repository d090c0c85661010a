package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder {

    public static final SessionEventEncoder INSTANCE;
    public static final FieldKey PERFORMANCE_KEY;
    public static final FieldKey CRASHLYTICS_KEY;
    public static final FieldKey SESSION_SAMPLING_RATE_KEY;

    static {
        INSTANCE = new SessionEventEncoder();
        PERFORMANCE_KEY = FieldKey.of("performance");
        CRASHLYTICS_KEY = FieldKey.of("crashlytics");
        SESSION_SAMPLING_RATE_KEY = FieldKey.of("sessionSamplingRate");
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        SessionSettings sessionSettings = (SessionSettings) value;
        EncoderContext encoderContext = (EncoderContext) output;
        encoderContext.add(PERFORMANCE_KEY, sessionSettings.performance);
        encoderContext.add(CRASHLYTICS_KEY, sessionSettings.crashlytics);
        encoderContext.addDouble(SESSION_SAMPLING_RATE_KEY, sessionSettings.samplingRate);
    }
}
