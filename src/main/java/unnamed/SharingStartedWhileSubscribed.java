/*
 * A stateless marker value. Every instance equals every other, the hash is a fixed constant, and
 * toString wraps a joined item list in a WhileSubscribed label.
 */
package unnamed;

public final class SharingStartedWhileSubscribed {
    public SharingStartedWhileSubscribed() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharingStartedWhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which agrees with equals treating all instances as one value.
        return Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        ItemListBuilder items = ResultUtils.finish(new ItemListBuilder(2));
        return TextFormat.appendAndClose(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionsKt.joinToString(items, null, null, null, 0, null, 63), ')');
    }
}
