/*
 * Immutable set backed by two arrays. elements keeps the members in order for copying and
 * iteration, and table is an open-addressed hash table for contains, indexed through hashMask. The
 * hash code is passed in precomputed. The list view that iterator uses is built on first call and
 * cached in asList.
 */
package unnamed;

import java.util.Iterator;

public final class HashedArraySet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY;

    public static final HashedArraySet EMPTY;

    public final transient Object[] elements;

    public final transient int hashCodeValue;

    public final transient Object[] table;

    public final transient int hashMask;

    public final transient int count;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        // EMPTY uses one zero-length array as both elements and table, so contains returns false
        // before hashing.
        EMPTY = new HashedArraySet(0, 0, 0, objArr, objArr);
    }

    public HashedArraySet(int hashCodeValue, int hashMask, int count, Object[] elements, Object[] table) {
        super((byte) 1);
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.hashMask = hashMask;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] source = this.elements;
        int i = this.count;
        // Copies exactly count elements to the start of objArr and returns that count; objArr must
        // have room for at least count slots.
        System.arraycopy(source, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int getEnd() {
        return this.count;
    }

    @Override
    public final boolean contains(Object value) {
        // Null is never a member, so it is rejected before any hashing.
        if (value == null) {
            return false;
        }
        Object[] objArr = this.table;
        if (objArr.length == 0) {
            return false;
        }
        // Smeared hash, then linear probing through the table.
        int slot = (int) (Integer.rotateLeft((int) (value.hashCode() * (-862048943)), 15) * 461845907);
        while (true) {
            // The mask keeps the index inside the table. Probing ends at the first null slot, so a
            // missing value ends the loop only if the table has at least one empty slot.
            int i = slot & this.hashMask;
            Object obj = objArr[i];
            if (obj == null) {
                return false;
            }
            if (obj.equals(value)) {
                return true;
            }
            // Moves to the next slot; on the next pass the mask wraps an index past the end back
            // to 0.
            slot = i + 1;
        }
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        // Returns the hash fixed at construction instead of recomputing it from the elements.
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.asList;
        if (list == null) {
            ListCursor emptyCursor = ImmutableListBase.EMPTY_CURSOR;
            int i = this.count;
            Object[] objArr = this.elements;
            // An empty set reuses ArrayImmutableList.EMPTY instead of allocating a new list.
            if (i == 0) {
                list = ArrayImmutableList.EMPTY;
            } else {
                list = new ArrayImmutableList(i, objArr);
            }
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
