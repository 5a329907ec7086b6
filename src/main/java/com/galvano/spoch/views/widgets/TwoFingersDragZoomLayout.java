/*
 * Layout that tracks one- and two-finger presses for panning and zooming its first child. Touch
 * handling is given to a ZoomTouchListener built with kind 2, while onInterceptTouchEvent and
 * recordTouch fill the shared fields: the first press time and position, the focus point, and the
 * starting span between two fingers. Once a second finger lands the layout intercepts, so the rest
 * of the gesture goes to its own listener instead of the children. applyTransform then copies the
 * scale and translation onto the child.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.joda.time.DateTime;

public class TwoFingersDragZoomLayout extends RelativeLayout {

    public static final int DEFAULT_STATE = 0x00;

    public float scale = 1.0f;
    public float previousScale = 1.0f;
    public float focusX = 0.0f;
    public float focusY = 0.0f;
    public float initialSpan = 0.0f;

    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public float lastX = 0.0f;
    public float lastY = 0.0f;

    /**
     * A value of -1 in both downX and downY marks that no press has been recorded; the down
     * branches only record while both still hold it.
     */
    public float downX = -1.0f;
    public float downY = -1.0f;
    public boolean moved = false;
    public boolean isTapped = false;
    public long lastTapTime = 0;
    public long downTime = 0;

    public TwoFingersDragZoomLayout(Context context) {
        super(context);

        setOnTouchListener(new ZoomTouchListener(this, 2));
    }

    public TwoFingersDragZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new ZoomTouchListener(this, 2));
    }

    public TwoFingersDragZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnTouchListener(new ZoomTouchListener(this, 2));
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; with one pointer it
     * returns 0.
     */
    public static float pointerDistance(MotionEvent motionEvent) {
        float xx = 0.0f;
        float yy = 0.0f;

        if (motionEvent.getPointerCount() >= 2) {
            xx = motionEvent.getX(0) - motionEvent.getX(1);
            yy = motionEvent.getY(0) - motionEvent.getY(1);
        }

        return (float)Math.sqrt((xx * xx) + (yy * yy));
    }

    /**
     * Builds a uniform scale followed by a translation: scale 2 with translate (10,20) maps point
     * (5,5) to (20,30).
     */
    public static Matrix createScaleMatrix(float scale, float translateX, float translateY) {
        Matrix matrix = new Matrix();
        float[] values = {
                scale, 0.0f, translateX,
                0.0f, scale, translateY,
                0.0f, 0.0f, 1.0f
        };
        matrix.setValues(values);

        return matrix;
    }

    public final void recordTouch(MotionEvent event) {
        if (event.getPointerCount() == 1 && downX == -1.0f && downY == -1.0f) {
            // DOWN
            this.focusX = event.getX(0);
            this.focusY = event.getY(0);
            this.moved = false;
            this.downTime = new DateTime().getMillis();
            this.downX = event.getX(0);
            this.downY = event.getY(0);

        } else if (event.getPointerCount() == 2) {
            // ZOOM
            this.focusX = (event.getX(0) + event.getX(1)) / 2.0f;
            this.focusY = (event.getY(0) + event.getY(1)) / 2.0f;

            // Focus is the fingers' midpoint and span their distance, e.g. (100,200) and (300,200)
            // give focus (200,200) and span 200.
            this.initialSpan = pointerDistance(event);
        }
    }

    public final void applyTransform() {
        // Only acts when a first child exists and the scale is above 1, so at scale 1 or below the
        // child keeps whatever transform it already has. The child is reset to identity before the
        // stored scale and translation are applied.
        if (this.getChildAt(0) != null && this.scale > 1.0f) {
            this.getChildAt(0).setScaleX(1.0f);
            this.getChildAt(0).setScaleY(1.0f);
            this.getChildAt(0).setTranslationX(0.0f);
            this.getChildAt(0).setTranslationX(0.0f);

            if (this.getChildAt(0) != null) {
                this.getChildAt(0).setScaleX(this.scale);
                this.getChildAt(0).setScaleY(this.scale);
                this.getChildAt(0).setTranslationX(this.translateX);
                this.getChildAt(0).setTranslationY(this.translateY);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean intercept = false;

        if (action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_POINTER_DOWN) {
            if (event.getPointerCount() == 1 && this.downX == -1.0f && this.downY == -1.0f) {
                // DOWN
                this.moved = false;
                this.downTime = new DateTime().getMillis();
                this.downX = event.getX(0);
                this.downY = event.getY(0);
            }

            // The second finger records focus and span. Returning true sends the child a cancel
            // and routes further events to this layout's touch listener.
            if (event.getPointerCount() == 2) {
                recordTouch(event);
                intercept = true;
            }
        }

        //true to intercept the touch event, false to not and let children handle it.
        return intercept;
    }
}
