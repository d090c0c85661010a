/*
 * One serializer class with two behaviors chosen by kind. Kind 1 serializes an Android SparseArray
 * through a SparseArraySurrogate that holds parallel lists of int keys and values. Kind 0 writes a
 * MutableValueFlow as its current value, under the serial name
 * kotlinx.coroutines.flow.MutableStateFlow. The constructor picks the inner serializer and
 * descriptor by kind, and serialize and deserialize switch on the same kind, so they agree only
 * for kinds 0 and 1.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class SparseArraySerializer implements DataSerializer {

    public final byte kind;
    public final DataSerializer serializer;
    public final DataDescriptor descriptor;

    public SparseArraySerializer(DataSerializer dataSerializer, byte b) {
        this.kind = b;
        // getClass makes a null dataSerializer throw before either kind is handled.
        dataSerializer.getClass();
        switch (b) {
            case 1:
                this.serializer = SparseArraySurrogate.Companion.serializer(dataSerializer);
                // Kind 1 reuses the surrogate serializer's own descriptor.
                this.descriptor = this.serializer.getDescriptor();
                break;
            default:
                this.serializer = dataSerializer;
                DescriptorKind kind = dataSerializer.getDescriptor().getKind();
                DataDescriptor serialDescriptor;
                // A primitive inner kind gets a new PrimitiveDescriptor under the flow's name. Any
                // other descriptor is given that name through withSerialName.
                if (kind instanceof PrimitiveDataKind) {
                    String serialName = "kotlinx.coroutines.flow.MutableStateFlow";
                    if (StringChecks.isBlank(serialName)) {
                        Failures.illegalArgument("Blank serial names are prohibited");
                        throw null;
                    }
                    PrimitiveNames.checkName(serialName);
                    serialDescriptor = new PrimitiveDescriptor(serialName, (PrimitiveDataKind) kind);
                } else {
                    serialDescriptor = ComposeAppUtils.withSerialName(dataSerializer.getDescriptor(), "kotlinx.coroutines.flow.MutableStateFlow");
                }
                this.descriptor = serialDescriptor;
                break;
        }
    }

    @Override
    public final Object deserialize(DataDecoder decoder) {
        switch (this.kind) {
            case 0:
                // Kind 0 decodes the inner value and wraps it in a new state flow.
                return ProfileConstants.stateFlowOf(decoder.decodeSerializable(this.serializer));
            default:
                SparseArraySurrogate surrogate = (SparseArraySurrogate) decoder.decodeSerializable(this.serializer);
                List list = surrogate.keys;
                int size = list.size();
                List values = surrogate.values;
                // Keys and values must have equal length, otherwise illegalArgument is raised. For
                // example, keys [3, 7] with values [a, b] give a SparseArray that maps 3 to a and
                // 7 to b.
                if (size == values.size()) {
                    SparseArray sparseArray = new SparseArray(list.size());
                    int size2 = list.size();
                    for (int i = 0; i < size2; i++) {
                        // Entries are appended in list order. Lists written by serialize arrive in
                        // ascending key order because SparseArray keeps its keys sorted.
                        sparseArray.append(((Number) list.get(i)).intValue(), values.get(i));
                    }
                    return sparseArray;
                }
                Failures.illegalArgument("Failed requirement.");
                return null;
        }
    }

    @Override
    public final DataDescriptor getDescriptor() {
        // Both kinds return the descriptor chosen in the constructor.
        switch (this.kind) {
            case 0:
                return this.descriptor;
            default:
                return this.descriptor;
        }
    }

    @Override
    public final void serialize(CollectionUtils encoder, Object obj) {
        switch (this.kind) {
            case 0:
                MutableValueFlow value = (MutableValueFlow) obj;
                value.getClass();
                // Only the flow's current value is written, and deserialize builds a new flow
                // around it.
                encoder.encodeSerializable(this.serializer, ((ValueFlow) value).getValue());
                return;
            default:
                SparseArray value2 = (SparseArray) obj;
                value2.getClass();
                int size = value2.size();
                // keyAt and valueAt walk the same indices from 0 to size-1, which gives parallel
                // key and value lists of equal length; deserialize requires that equal length.
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(Integer.valueOf(value2.keyAt(i)));
                }
                int size2 = value2.size();
                ArrayList arrayList2 = new ArrayList(size2);
                for (int i2 = 0; i2 < size2; i2++) {
                    arrayList2.add(value2.valueAt(i2));
                }
                SparseArraySurrogate surrogate = new SparseArraySurrogate(arrayList, arrayList2);
                encoder.encodeSerializable(this.serializer, surrogate);
                return;
        }
    }
}
