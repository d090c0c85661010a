/*
 * Keeps the encoder tables keyed by class. One map holds registered serializers and the other
 * holds built-in serializers, which start with String, Boolean and Date entries. objectSerializer
 * is the default encoder. Putting a class into either map removes it from the other, so each class
 * sits in at most one of them.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class SerializerRegistry implements EncoderConfig {
    public final HashMap serializers;
    public final HashMap builtInSerializers;
    public final ObjectValueEncoder defaultSerializer;
    public boolean ignoreNulls;

    public static final ObjectValueEncoder objectSerializer = new ObjectValueEncoder((byte) 0);
    public static final PrimitiveValueEncoder stringSerializer = new PrimitiveValueEncoder((byte) 0);
    public static final PrimitiveValueEncoder booleanSerializer = new PrimitiveValueEncoder((byte) 1);
    public static final DateValueEncoder dateSerializer = new DateValueEncoder();

    public SerializerRegistry() {
        HashMap hashMap = new HashMap();
        this.serializers = hashMap;
        HashMap hashMap2 = new HashMap();
        this.builtInSerializers = hashMap2;
        this.defaultSerializer = objectSerializer;
        this.ignoreNulls = false;
        hashMap2.put(String.class, stringSerializer);
        hashMap.remove(String.class);
        hashMap2.put(Boolean.class, booleanSerializer);
        hashMap.remove(Boolean.class);
        hashMap2.put(Date.class, dateSerializer);
        hashMap.remove(Date.class);
    }

    /**
     * Replaces any earlier registered encoder for the type and removes the built-in one, so the
     * registered encoder takes its place. Returns this, so calls can be chained.
     */
    public final EncoderConfig registerSerializer(Class type, Encoder objectEncoder) {
        this.serializers.put(type, objectEncoder);
        this.builtInSerializers.remove(type);
        return this;
    }
}
