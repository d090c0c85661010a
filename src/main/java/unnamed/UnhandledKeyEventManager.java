/*
 * Walks a view tree depth-first, starting only from views recorded in attachedViews. For each view
 * that carries a listener list under the unhandled-key tag, it calls
 * KeyListenerSupport.dispatchUnhandled.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.nordator.appkiller.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList sharedListeners = new ArrayList();
    public WeakHashMap attachedViews;
    public SparseArray keyTags;
    public WeakReference rootView;

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap weakHashMap = this.attachedViews;
        // A null map or an unrecorded view ends the walk at once with null.
        if (weakHashMap == null || !weakHashMap.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are visited from the last index to the first, and the first non-null child
            // result is returned.
            int childCount = viewGroup.getChildCount();
            while (true) {
                childCount--;
                if (childCount < 0) {
                    break;
                }
                View findUnhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(childCount));
                if (findUnhandledKeyTarget != null) {
                    return findUnhandledKeyTarget;
                }
            }
        }
        ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (arrayList != null) {
            // Only a non-empty list triggers dispatch. getClass on the last entry throws
            // NullPointerException if that entry is null.
            int last = arrayList.size() - 1;
            if (last >= 0) {
                arrayList.get(last).getClass();
                KeyListenerSupport.dispatchUnhandled();
            }
        }
        return null;
    }
}
