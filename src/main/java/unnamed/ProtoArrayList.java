/*
 * An array-backed list in which only the first count slots of elements are live and the rest is
 * spare capacity. Each mutator calls ensureMutable first and bumps modCount, which iterators
 * inherited from the base class can check. When the array is full, it grows to the size that
 * CommonUtils.growCapacity returns. mutableCopyWithCapacity makes a mutable, separately sized
 * copy. The shared EMPTY_LIST is built with isMutable false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList extends ProtoList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY;
    public static final ProtoArrayList EMPTY_LIST;
    public Object[] elements;
    public int count;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        // EMPTY_ARRAY is also reused by mutableCopyWithCapacity(0), so zero-capacity copies
        // allocate no array.
        EMPTY_LIST = new ProtoArrayList(empty, 0, false);
    }

    public ProtoArrayList(Object[] elements, int count, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to count is allowed and appends at the end.
        if (i >= 0 && i <= this.count) {
            int next = i + 1;
            Object[] current = this.elements;
            int length = current.length;
            if (this.count < length) {
                // With spare room, the tail is shifted right in place. For example, with count 3
                // and i 1, slots 1..2 move to 2..3 and slot 1 is then overwritten.
                System.arraycopy(current, i, current, next, this.count - i);
            } else {
                // When full, the data is copied into the larger array in two parts that leave a
                // gap at i, so each element moves only once.
                Object[] grown = new Object[CommonUtils.growCapacity(current.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, grown, 0, i);
                System.arraycopy(this.elements, i, grown, next, this.count - i);
                this.elements = grown;
            }
            this.elements[i] = obj;
            this.count++;
            this.modCount++;
            return;
        }
        ErrorLog.indexOutOfBounds(CommonUtils.indexMessage(i, this.count, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int size = this.count;
        Object[] current = this.elements;
        // The array grows only when every slot is in use, and the new element then goes at the old
        // count.
        if (size == current.length) {
            this.elements = Arrays.copyOf(current, CommonUtils.growCapacity(current.length, 3, 2, 1, 10));
        }
        Object[] target = this.elements;
        int position = this.count;
        this.count = position + 1;
        target[position] = obj;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.count) {
            return;
        }
        ErrorLog.indexOutOfBounds(CommonUtils.indexMessage(i, this.count, "Index:", ", Size:"));
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final MutableProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every live element. For a capacity of 0 this is only
        // possible when the list is empty.
        if (i >= this.count) {
            return new ProtoArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.count, true);
        }
        // A capacity below count throws IllegalArgumentException; the null return is never
        // reached.
        ProtoKeyDispatcher.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] current = this.elements;
        Object removed = current[i];
        int size = this.count;
        // Removing the last element needs no shift; otherwise the tail moves left by one slot.
        if (i < size - 1) {
            System.arraycopy(current, i + 1, current, i, (size - i) - 1);
        }
        this.count--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] current = this.elements;
        Object previous = current[i];
        current[i] = obj;
        // set counts as a structural change as well and bumps modCount.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
