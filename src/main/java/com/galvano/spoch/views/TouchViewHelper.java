package com.galvano.spoch.views;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens a small view's touch target through a TouchDelegate on its parent. A parent holds one
 * delegate, so each view given here should sit alone in its parent.
 */
public class TouchViewHelper {

    /**
     * Grows the view's hit area by size pixels on every side once the parent is laid out.
     */
    public static void expandTouchArea(final View view, final int size) {
        final View parent = (View) view.getParent();
        parent.post(() -> {
            final Rect hitRect = new Rect();
            view.getHitRect(hitRect);
            hitRect.left -= size;
            hitRect.top -= size;
            hitRect.right += size;
            hitRect.bottom += size;
            parent.setTouchDelegate(new TouchDelegate(hitRect, view));
        });
    }
}
