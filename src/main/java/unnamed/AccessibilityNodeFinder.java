package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Finds a clickable node for an action kind. The text or view id that first worked for a kind is
 * remembered, so later lookups skip the search.
 */
public abstract class AccessibilityNodeFinder {
    /**
     * Shared across calls and threads. Nothing here removes entries, so a kind stays bound to its
     * first successful strategy.
     */
    public static final ConcurrentHashMap resolvedStrategies = new ConcurrentHashMap();

    public static AccessibilityNodeInfo findClickableNode(ActionRequest actionRequest) {
        boolean exactMatch = actionRequest.exactMatch;
        AccessibilityNodeInfo root = actionRequest.root;
        ActionKind actionKind = actionRequest.kind;
        ResolvedStrategy strategy = (ResolvedStrategy) resolvedStrategies.get(actionKind);
        // First lookup for a kind: try texts from the target package's string resources, then view
        // ids. The first hit is cached, and nothing is cached on failure, so the full search
        // repeats next time.
        if (strategy == null) {
            HashSet seenTexts = new HashSet();
            List resourceNames = actionRequest.textResourceNames;
            if (resourceNames != null) {
                Iterator resourceIterator = resourceNames.iterator();
                while (resourceIterator.hasNext()) {
                    String resourceName = (String) resourceIterator.next();
                    PackageManager packageManager = actionRequest.context.getPackageManager();
                    String packageName = actionRequest.packageName;
                    packageName.getClass();
                    resourceName.getClass();
                    String text;
                    // A missing package, a missing resource or any other error counts as no text,
                    // and the loop moves on to the next name.
                    try {
                        Resources resourcesForApplication = packageManager.getResourcesForApplication(packageName);
                        int identifier = resourcesForApplication.getIdentifier(resourceName, "string", packageName);
                        if (identifier != 0) {
                            text = resourcesForApplication.getString(identifier);
                        } else {
                            text = null;
                        }
                    } catch (Exception unused) {
                        text = null;
                    }
                    // Blank texts and texts already tried are skipped, since different resource
                    // names can resolve to the same string.
                    if (text != null && !StringsKt.isBlank(text) && !seenTexts.contains(text)) {
                        seenTexts.add(text);
                        AccessibilityNodeInfo nodeByText = PackageFlags.findClickableNodeByText(root, text, exactMatch);
                        if (nodeByText != null) {
                            resolvedStrategies.put(actionKind, new TextStrategy(text));
                            return nodeByText;
                        }
                    }
                }
            }
            List viewIds = actionRequest.viewIds;
            if (viewIds != null) {
                Iterator viewIdIterator = viewIds.iterator();
                while (viewIdIterator.hasNext()) {
                    String viewId = (String) viewIdIterator.next();
                    root.getClass();
                    viewId.getClass();
                    AccessibilityNodeInfo found = null;
                    try {
                        Iterator candidates = root.findAccessibilityNodeInfosByViewId(viewId).iterator();
                        while (candidates.hasNext()) {
                            AccessibilityNodeInfo candidate = (AccessibilityNodeInfo) candidates.next();
                            // Keeps the first clickable match and recycles every other candidate,
                            // so only the returned node stays live.
                            if (found != null || !candidate.isClickable()) {
                                candidate.recycle();
                            } else {
                                found = candidate;
                            }
                        }
                    } catch (Exception unused2) {
                        found = null;
                    }
                    if (found != null) {
                        resolvedStrategies.put(actionKind, new ViewIdStrategy(viewId));
                        return found;
                    }
                }
            }
            return null;
        } else if (strategy instanceof TextStrategy) {
            return PackageFlags.findClickableNodeByText(root, ((TextStrategy) strategy).text, exactMatch);
        } else {
            if (strategy instanceof ViewIdStrategy) {
                String viewId = ((ViewIdStrategy) strategy).viewId;
                root.getClass();
                AccessibilityNodeInfo found = null;
                try {
                    Iterator candidates = root.findAccessibilityNodeInfosByViewId(viewId).iterator();
                    while (candidates.hasNext()) {
                        AccessibilityNodeInfo candidate = (AccessibilityNodeInfo) candidates.next();
                        if (found != null || !candidate.isClickable()) {
                            candidate.recycle();
                        } else {
                            found = candidate;
                        }
                    }
                    return found;
                } catch (Exception unused3) {
                    return null;
                }
            } else {
                // Only text and view-id strategies are handled here.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
