/*
 * Serializes one fixed object as an empty structure. Its descriptor is built lazily by a
 * DescriptorLambda from the serial name. Decoding accepts only a structure with no elements and
 * returns that same object, and encoding writes an empty structure.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class LazyAnnotatedDescriptor implements Serializer
{
    public final LazyValue lazyDescriptor;
    public List annotations;
    public final Object value;

    public LazyAnnotatedDescriptor(Object value, String serialName)
    {
        // Throws NullPointerException on a null value.
        value.getClass();
        this.value=value;
        this.annotations=EmptyList.INSTANCE;
        DescriptorLambda factory=new DescriptorLambda(serialName, this, (byte) 9);
        // PUBLICATION mode is passed to the lazy holder, so the descriptor is not built until
        // getDescriptor first runs.
        this.lazyDescriptor = ContinuationUtils.lazy(LazyMode.PUBLICATION, factory);
    }

    public LazyAnnotatedDescriptor(String serialName, Object value, Annotation[] classAnnotations)
    {
        this(value, serialName);
        List list=Arrays.asList(classAnnotations);
        list.getClass();
        // Replaces the empty annotation list set by the other constructor with the class
        // annotations.
        annotations=list;
    }

    @Override
    public final StructDescriptor getDescriptor()
    {
        return (StructDescriptor)lazyDescriptor.getValue();
    }

    @Override
    public final Object deserialize(InputDecoder decoder)
    {
        StructDescriptor descriptor_e=getDescriptor();
        StructureDecoder beginStructureObj=decoder.beginStructure(descriptor_e);
        // Reads one index only: the structure must end at once, and any element raises "Unexpected
        // index".
        final int index=beginStructureObj.decodeElementIndex(getDescriptor());
        if (index!=-1)
            throw new ThrowableBase(MessageUtils.join(index,"Unexpected index "));
        beginStructureObj.endStructure(descriptor_e);
        // Returns the stored instance itself, not a new object.
        return value;
    }

    @Override
    public final void serialize(CollectionUtils cl, Object obj)
    {
        // The object's content is never written; this only rejects null.
        obj.getClass();
        StructDescriptor descriptor_e=getDescriptor();
        CollectionUtils classOutputEncoder=cl.beginStructure(descriptor_e);
        classOutputEncoder.endStructure(getDescriptor());
    }
}
