/*
 * Gives the rest of the program static entry points to Android accessibility and text-layout
 * calls, holding no state of its own. All methods except getRangeForRect pass their arguments
 * straight to the platform object and return its result unchanged. getRangeForRect picks a segment
 * finder from the granularity, then asks the layout which character range a rectangle covers,
 * letting the caller's Combiner decide which segments count.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {
    // Converts a pixel value to dp (unit 1 is COMPLEX_UNIT_DIP).
    public static float pxToDp(float px, DisplayMetrics metrics) {
        return TypedValue.deriveDimension(1, px, metrics);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Fills the caller's Rect in place rather than returning a new one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBoundsInWindow) {
        info.getBoundsInWindow(outBoundsInWindow);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static int[] getRangeForRect(
            TextLayoutData textLayoutResult, RectF relativeTo,
            int granularity, Combiner combiner) {
        SegmentFinder segmentFinder;
        // Granularity 1 segments the text through an OutComing iterator built from the layout's
        // text and locale; every other value falls back to grapheme clusters measured with the
        // layout's paint.
        if (granularity == 1) {
            CharSequence text = textLayoutResult.layout.getText();
            TextLocale textLocale = textLayoutResult.getTextLocale();
            OutComing iterator = new OutComing(text, textLocale, (byte) 20);
            segmentFinder = new GuessSegmentFinder(iterator);
        } else {
            segmentFinder = new GraphemeClusterSegmentFinder(textLayoutResult.layout.getText(), textLayoutResult.paint);
        }
        // The lambda forwards both arguments of the platform's inclusion callback to combiner,
        // which decides per segment whether it counts; the returned array holds the resulting
        // start and end, or is null when nothing is included.
        return textLayoutResult.layout.getRangeForRect(relativeTo, segmentFinder, (start, end) -> combiner.invoke(start, end));
    }

    public static boolean isNodeDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }
}
