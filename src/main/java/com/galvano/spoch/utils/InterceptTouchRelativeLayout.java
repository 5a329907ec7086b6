/*
 * A RelativeLayout whose onInterceptTouchEvent always returns false, so it never takes touch
 * events away from its children during a gesture.
 */
package com.galvano.spoch.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout {


    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptTouchRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Declared final, so subclasses cannot turn interception back on.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
