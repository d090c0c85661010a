/*
 * Builds one shared TypeRegistry once, in the static initializer, from two groups. The first group
 * registers a contextual serializer for Bundle and a provider for StateValue. The second registers
 * contextual serializers for Size and SizeF and a provider for SparseArray. Both built groups are
 * then included into a third builder, whose result is published as registry.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

public abstract class ParcelableTypeRegistry {
    public static final TypeRegistry registry;

    static {
        TypeRegistry bundleBuilder = new TypeRegistry((byte) 12);
        BundleSerializer bundleSerializer = BundleSerializer.INSTANCE;
        TypeRegistry.registerContextual(bundleBuilder, KClasses.of(Bundle.class), new ContextualEntry(bundleSerializer));
        bundleBuilder.registerProvider(KClasses.of(StateValue.class), new ProviderEntry((byte) 16));
        TypeRegistry bundleTypes = bundleBuilder.build();
        TypeRegistry sizeBuilder = new TypeRegistry((byte) 12);
        SizeSerializer sizeSerializer = SizeSerializer.INSTANCE;
        TypeRegistry.registerContextual(sizeBuilder, KClasses.of(Size.class), new ContextualEntry(sizeSerializer));
        SizeFSerializer sizeFSerializer = SizeFSerializer.INSTANCE;
        TypeRegistry.registerContextual(sizeBuilder, KClasses.of(SizeF.class), new ContextualEntry(sizeFSerializer));
        sizeBuilder.registerProvider(KClasses.of(SparseArray.class), new ProviderEntry((byte) 17));
        TypeRegistry sizeTypes = sizeBuilder.build();
        TypeRegistry empty = TypeRegistries.EMPTY;
        TypeRegistry combined = new TypeRegistry((byte) 12);
        // The bundle group is included first and the size group second, so combined holds the
        // entries of both.
        bundleTypes.includeInto(combined);
        sizeTypes.includeInto(combined);
        registry = combined.build();
    }
}
