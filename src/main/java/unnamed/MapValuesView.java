/*
 * Presents a map's values as a Collection for two map types: kind 0 wraps a v62 and any other kind
 * wraps a BucketMap. Each method switches on kind and either delegates to the map or falls back to
 * AbstractCollection, whose defaults are built on size and iterator. Values can never be added,
 * and for kind 0 the remove, removeAll and retainAll calls first call ensureMutable on the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, Mappable {

    public final byte kind;

    public final Object map;

    public MapValuesView(Object map, byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Kind 0 throws after a null check on the collection. Other kinds use
        // AbstractCollection.addAll, which calls add per element, so a non-empty collection throws
        // and an empty one returns false.
        switch (this.kind) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((v62) this.map).clear();
                return;
            default:
                ((BucketMap) this.map).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((v62) this.map).containsValue(obj);
            default:
                return ((BucketMap) this.map).containsValue(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((v62) this.map).isEmpty();
            default:
                // For a BucketMap the inherited isEmpty tests size() == 0, which reads the map's
                // size field.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object map = this.map;
        switch (kind) {
            case 0:
                v62 arrayMap = (v62) map;
                arrayMap.getClass();
                return new MapValueIterator(arrayMap, (byte) 2);
            default:
                BucketMap bucketMap = (BucketMap) map;
                // Each BucketMap iterator gets eight fresh BucketNode slots built with kind 2, so
                // separate iterators share no slot objects.
                BucketSlot[] slots = new BucketSlot[8];
                int i = 0;
                while (i < 8) {
                    slots[i] = new BucketNode((byte) 2);
                    i++;
                }
                return new BucketIterator(bucketMap, slots);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                v62 arrayMap = (v62) this.map;
                // ensureMutable runs before the lookup; a negative index means the value is
                // absent, and false is returned without removing anything.
                arrayMap.ensureMutable();
                int removedIndex = arrayMap.indexOf(obj);
                boolean removed;
                if (removedIndex < 0) {
                    removed = false;
                } else {
                    arrayMap.removeAt(removedIndex);
                    removed = true;
                }
                return removed;
            default:
                // The inherited remove walks this view's BucketIterator and removes the first
                // match through it.
                return super.remove(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((v62) this.map).ensureMutable();
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((v62) this.map).ensureMutable();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((v62) this.map).size;
            default:
                return ((BucketMap) this.map).size;
        }
    }
}
