/*
 * Bundles into one object with final fields what a node search needs: the context and tree to
 * search, the kind of click, and the texts and ids to match.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * A node to find for an action kind in a window's tree: by the texts of the named string resources
 * of the window's package, else by view ids.
 */
public final class ActionRequest {
    public final Context context;
    public final AccessibilityNodeInfo root;
    public final ActionKind kind;
    public final String packageName;
    public final List textResourceNames;
    public final List viewIds;
    public final boolean exactMatch;

    /**
     * Each argument is stored as given. The lists are kept by reference, not copied, and nothing
     * is checked for null.
     */
    public ActionRequest(Context context, AccessibilityNodeInfo root, ActionKind kind, String packageName, List textResourceNames, List viewIds, boolean exactMatch) {
        this.context = context;
        this.root = root;
        this.kind = kind;
        this.packageName = packageName;
        this.textResourceNames = textResourceNames;
        this.viewIds = viewIds;
        this.exactMatch = exactMatch;
    }
}
