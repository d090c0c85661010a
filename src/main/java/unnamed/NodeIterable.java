/*
 * Iterates over the entries stored under one slot of an fo3 table, holding the table, the slot and
 * the table version seen when it was made.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterable implements z60, Iterable, jr1 {

    public final fo3 table;
    public final int slot;
    public final int expectedVersion;

    public NodeIterable(fo3 table, int slot, int expectedVersion) {
        this.table = table;
        this.slot = slot;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NodeIterable) {
            NodeIterable node = (NodeIterable) other;
            // The table is compared by identity, not with equals.
            if (node.slot == this.slot && node.expectedVersion == this.expectedVersion && node.table == this.table) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = table.hashCode();
        // The version is left out of the hash, which stays consistent with equals because equal
        // objects share a table and a slot.
        return result * 31 + this.slot;
    }

    @Override
    public final Iterator iterator() {
        fo3 table = this.table;
        // A table whose h no longer matches the remembered version goes to ho3.e().
        if (table.h != this.expectedVersion) {
            ho3.e();
        }
        int i = this.slot;
        table.q(i);
        // The table array holds five ints per slot, and offset 3 gives a count. For example, slot
        // 2 with a[13] = 4 yields gb1(table, 3, 6).
        return new gb1(table, i + 1, (table.a[(5 * i) + 3]) + i);
    }
}
