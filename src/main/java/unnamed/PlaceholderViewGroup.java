package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class PlaceholderViewGroup extends ViewGroup {
    public final void drawChildOnCanvas(DrawContext drawContext, View view, long drawingTime) {
        Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
        super.drawChild(((DrawContextImpl) drawContext).canvas, view, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    public PlaceholderViewGroup(Context context) {
        super(context);
    }
}
