/*
 * Serializes a DoubleArrayValue as a structure with one element, "value", which the shared
 * double-array serializer encodes. The descriptor is built once in the static initializer, and
 * both directions use it to begin and end the structure. deserialize reads element indices until
 * the decoder signals the end. It records which elements it saw in a bit mask, which goes to the
 * DoubleArrayValue constructor together with the array.
 */
package unnamed;

public final class DoubleArraySerializer implements ClassSerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Declares the element at index 0 that both serialize and deserialize address.
        ClassTypeDescriptor classDescriptor = new ClassTypeDescriptor("androidx.savedstate.serialization.serializers.DoubleArrayValue", INSTANCE, 1);
        classDescriptor.addElement("value", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor2 = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean z = true;
        int i = 0;
        Object x = null;
        while (z) {
            // -1 ends the loop. Index 0 decodes the array and passes in the previous value, so a
            // repeated element replaces it. Any other index throws UnknownIndexException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                x = beginStructure.decodeSerializableElement(descriptor2, 0, PrimitiveArraySerializers.DOUBLES, x);
                // Bit 0 marks that value was present. If the structure ends without it, the mask
                // stays 0 and the array stays null, and both are passed on as they are.
                i |= 1;
            } else {
                throw new UnknownIndexException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new DoubleArrayValue(i, (double[]) x);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{PrimitiveArraySerializers.DOUBLES};
    }

    @Override
    public final ValueSerializer[] typeSerializers() {
        return CollectionUtils.EMPTY_SERIALIZERS;
    }

    @Override
    public final void serialize(CollectionUtils encoder, Object value) {
        DoubleArrayValue doubleValue = (DoubleArrayValue) value;
        // Null check on the value before anything is encoded.
        doubleValue.getClass();
        TypeDescriptor descriptor2 = descriptor;
        CollectionUtils beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, PrimitiveArraySerializers.DOUBLES, doubleValue.value);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
