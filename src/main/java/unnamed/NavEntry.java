/*
 * Immutable navigation entry that pairs a key, a content key and metadata with the composable
 * content that draws it. RenderContent runs the content with the entry's key inside a restartable
 * group and registers a RestartLambda so the group can run again. equals compares key, contentKey
 * and metadata by value but compares content by identity.
 */
package unnamed;

import java.util.Map;

public final class NavEntry {

    public final Object key;
    public final Object contentKey;
    public final Map metadata;
    public final ComposableContent content;

    public NavEntry(Object key, Object contentKey, Map metadata, ComposableContent content) {
        this.key = key;
        this.contentKey = contentKey;
        this.metadata = metadata;
        this.content = content;
    }

    public NavEntry(NavEntry navEntry, ComposableContent content) {
        this(navEntry.key, navEntry.contentKey, navEntry.metadata, content);
    }

    public final void RenderContent(int i, UiComposer c) {
        c.startRestartGroup(295512821);
        // If the caller's low two bits leave this instance's change state open, it is computed
        // here: 4 when changedInstance reports a change and 2 otherwise, merged into i.
        int dirty = (i & 6) == 0 ? (c.changedInstance(this) ? 4 : 2) | i : i;
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            this.content.invoke(this.key, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        ChildState scope = c.endRestartGroup();
        if (scope != null) {
            // endRestartGroup returns null when there is nothing to restart. Otherwise the scope
            // gets a block that captures this entry and the original i.
            scope.block = new RestartLambda(this, i, (byte) 3);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavEntry.class != obj.getClass()) {
            return false;
        }
        NavEntry navEntry = (NavEntry) obj;
        return ObjectUtils.areEqual(this.key, navEntry.key) && ObjectUtils.areEqual(this.contentKey, navEntry.contentKey) && ObjectUtils.areEqual(this.metadata, navEntry.metadata) && this.content == navEntry.content;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes with multiplier 31 in declaration order, so all four
        // fields must be non-null.
        int i = this.key.hashCode() * 31;
        int i1 = this.contentKey.hashCode() * 31 + i;
        int i2 = this.metadata.hashCode() * 31 + i1;
        return this.content.hashCode() * 31 + i2;
    }

    @Override
    public final String toString() {
        return "NavEntry(key=" + this.key + ", contentKey=" + this.contentKey + ", metadata=" + this.metadata + ", content=" + this.content + ')';
    }
}
