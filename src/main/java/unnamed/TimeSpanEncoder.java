/*
 * Encodes a TimeWindow by adding its startMs and endMs to the encoder context as two fields. Each
 * field descriptor carries a ProtoAnnotation tag, 1 for startMs and 2 for endMs, in an
 * unmodifiable property map. The static initializer builds both descriptors once.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeSpanEncoder implements Encoder {
    public static final TimeSpanEncoder INSTANCE = new TimeSpanEncoder();
    public static final EncodedField startMsField;
    public static final EncodedField endMsField;

    static {
        ProtoTag atProtobuf = new ProtoTag(1);
        HashMap map = new HashMap();
        map.put(ProtoAnnotation.class, atProtobuf);
        startMsField = new EncodedField("startMs", MapUtils.unmodifiableCopy(map));
        ProtoTag atProtobuf2 = new ProtoTag(2);
        HashMap map2 = new HashMap();
        map2.put(ProtoAnnotation.class, atProtobuf2);
        endMsField = new EncodedField("endMs", MapUtils.unmodifiableCopy(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeSpan = (TimeWindow) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        // The fields are written in tag order, start first and end second.
        objectEncoderContext.add(startMsField, timeSpan.startMs);
        objectEncoderContext.add(endMsField, timeSpan.endMs);
    }
}
