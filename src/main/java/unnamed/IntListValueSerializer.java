/*
 * Serializes IntListValue as a structure with one element, "value". The descriptor is built once
 * when the class loads and shared by all calls. Decoding reads elements until the end marker and
 * records whether "value" appeared; encoding always writes it. The list's serializer comes lazily
 * from IntListValue.CHILD_SERIALIZERS[0].
 */
package unnamed;

import java.util.List;

public final class IntListValueSerializer implements PluginSerializer
{
    public static final IntListValueSerializer INSTANCE=new IntListValueSerializer();
    private static final StructDescriptor descriptor;

    static
    {
        // The trailing 1 matches the single element added on the next line.
        PluginDescriptor entries=new PluginDescriptor("androidx.savedstate.serialization.serializers.IntListValue",INSTANCE,1);
        entries.addElement("value",false);
        descriptor=entries;
    }

    @Override
    public final StructDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public final Serializer[] childSerializers()
    {
        return new Serializer[]{(Serializer) IntListValue.CHILD_SERIALIZERS[0].getValue()};
    }

    @Override
    public final Object deserialize(InputDecoder inputDecoder)
    {
        StructDescriptor descriptor_e=descriptor;
        StructureDecoder decoder=inputDecoder.beginStructure(descriptor_e);

        LazyValue[] serializers=IntListValue.CHILD_SERIALIZERS;

        int componentN=1;
        // Records whether element 0 was read: an empty structure gives a null value with flag 0,
        // and one value element gives flag 1.
        int onlyOneValue=0;
        Object value=null;

        // Loops until decodeElementIndex returns -1, so elements may come in any order and a
        // repeated value element is merged.
        while (componentN!=0)
        {
            int componentIndex = decoder.decodeElementIndex(descriptor_e);
            if (componentIndex == -1)
                componentN=0;
            else if (componentIndex==0)
            {
                // Passes the previous value so a repeated element is decoded on top of it.
                value=decoder.decodeSerializableElement(descriptor_e,0,(Serializer)serializers[0].getValue(),value);
                onlyOneValue=1;
            }
            else
                throw new UnknownFieldError(componentIndex);
        }
        decoder.endStructure(descriptor_e);
        return new IntListValue((List)value,onlyOneValue);
    }

    @Override
    public final void serialize(CollectionUtils cl, Object obj)
    {
        IntListValue listValue=(IntListValue)obj;

        // Throws NullPointerException on a null value before anything is written.
        listValue.getClass();
        StructDescriptor descriptor_e=descriptor;
        CollectionUtils classOutputEncoder=cl.beginStructure(descriptor_e);
        {
            // Writes the value even if it is null or was absent on decode; the presence flag is
            // not written.
            classOutputEncoder.encodeSerializableElement(descriptor_e,0,(Serializer)IntListValue.CHILD_SERIALIZERS[0].getValue(),listValue.value);
            classOutputEncoder.endStructure(descriptor_e);
        }
    }

    @Override
    public final Serializer[] typeParametersSerializers()
    {
        return CollectionUtils.EMPTY_SERIALIZERS;
    }
}
