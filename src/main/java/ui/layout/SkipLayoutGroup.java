/*
 * ViewGroup that takes no part in the normal layout pass: it measures as 0 by 0, ignores layout
 * requests, stops invalidation from travelling upward and reports zero children. drawChildSafely
 * passes the Compose canvas through D0.d_2.a and hands the result to the platform drawChild, so a
 * caller can still draw a child view.
 */
package ui.layout;

import D0.d_2;
import androidx.compose.ui.graphics.Canvas;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** ViewGroup that reports no children and skips layout; children are drawn only through drawChildSafely. */
public abstract class SkipLayoutGroup extends ViewGroup {
    public SkipLayoutGroup(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the walk up the parent chain, so child invalidations go no further
        // than this group.
        return null;
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public final void drawChildSafely(Canvas canvas, View child, long time) {
        super.drawChild(d_2.a(canvas), child, time);
    }

    @Override
    public int getChildCount() {
        // Reporting 0 hides any added views from callers that count children through this method.
        return 0;
    }
}
