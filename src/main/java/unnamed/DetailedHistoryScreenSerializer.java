/*
 * Serializes DetailedHistoryScreen as a structure with one int element, pageIndex, under a fixed
 * serial name. Decoding reads element indices until the decoder signals the end and records
 * whether pageIndex appeared. Encoding writes pageIndex only when it is non-zero or when the
 * encoder asks for defaults.
 */
package unnamed;

public final class DetailedHistoryScreenSerializer implements GeneratedDataSerializer {
    public static final DetailedHistoryScreenSerializer INSTANCE;
    private static final DataDescriptor descriptor;

    static {
        DetailedHistoryScreenSerializer detailedHistoryScreenSerializer = new DetailedHistoryScreenSerializer();
        INSTANCE = detailedHistoryScreenSerializer;
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.nordator.appkiller.ui.navigation.Screen.DetailedHistory", detailedHistoryScreenSerializer, 1);
        pluginDescriptor.addElement("pageIndex", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(DataDecoder decoder) {
        DataDescriptor desc = descriptor;
        StructureDecoder structure = decoder.beginStructure(desc);
        int reading = 1;
        // seen becomes 1 once pageIndex is read, and it is passed to the DetailedHistoryScreen
        // constructor together with the value. If pageIndex never appears, both stay 0.
        int seen = 0;
        int pageIndex = 0;
        while (reading != 0) {
            int index = structure.decodeElementIndex(desc);
            // An index of -1 ends the loop, and any index other than 0 is unknown and throws.
            if (index == -1) {
                reading = 0;
            } else {
                if (index != 0) {
                    throw new UnknownElementException(index);
                }
                pageIndex = structure.decodeIntElement(desc, 0);
                seen = 1;
            }
        }
        structure.endStructure(desc);
        return new DetailedHistoryScreen(seen, pageIndex);
    }

    @Override
    public final DataSerializer[] childSerializers() {
        // There is one child serializer, for the int pageIndex element.
        return new DataSerializer[]{IntCodec.INSTANCE};
    }

    @Override
    public final DataDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(CollectionUtils encoder, Object obj) {
        DetailedHistoryScreen value = (DetailedHistoryScreen) obj;
        value.getClass();
        int pageIndex = value.pageIndex;
        DataDescriptor desc = descriptor;
        CollectionUtils structure = encoder.beginStructure(desc);
        // A pageIndex of 0 is skipped unless shouldEncodeDefault is true. The decoder then sees no
        // element and still ends with pageIndex 0.
        if (structure.shouldEncodeDefault(desc) || pageIndex != 0) {
            structure.encodeElement(desc, 0);
            structure.encodeInt(pageIndex);
        }
        structure.endStructure(desc);
    }
}
