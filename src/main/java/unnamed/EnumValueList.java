package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

/**
 * List over an enum values array. Lookups use the ordinal as an index instead of scanning, so
 * entries must be in ordinal order with one slot per constant.
 */
public final class EnumValueList extends AbstractListBase implements EnumValueCollection, RandomAccess, Serializable {
    public final Enum[] entries;

    public EnumValueList(Enum[] enumArr) {
        super(0);
        this.entries = enumArr;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            int ordinal = ((Enum) obj).ordinal();
            Object stored = null;
            if (ordinal >= 0) {
                Enum[] values = this.entries;
                if (ordinal < values.length) {
                    stored = values[ordinal];
                }
            }
            // The identity check rejects a constant of another enum that shares the ordinal. For
            // example, ordinal 2 of a different enum finds entries[2], which is a different
            // object, so the result is false.
            if (stored == obj) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] values = this.entries;
        int length = values.length;
        if (i >= 0 && i < length) {
            return values[i];
        }
        // An out-of-range index is reported with the index and the size. null is returned only if
        // that report returns normally.
        ErrorLog.reportIndexError(Messages.format(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum) obj).ordinal();
        Object stored = null;
        if (ordinal >= 0) {
            Enum[] values = this.entries;
            if (ordinal < values.length) {
                stored = values[ordinal];
            }
        }
        if (stored == obj) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Enum constants are unique, so the last index always equals the first.
        if (!(obj instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum) obj).ordinal();
        Object stored = null;
        if (ordinal >= 0) {
            Enum[] values = this.entries;
            if (ordinal < values.length) {
                stored = values[ordinal];
            }
        }
        if (stored == obj) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }
}
