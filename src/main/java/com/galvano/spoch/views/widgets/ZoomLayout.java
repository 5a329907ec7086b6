/*
 * Layout that pans and zooms its first child. Touch events go to a ZoomTouchListener.
 * onInterceptTouchEvent sets the mode from the pointer actions and records the midpoint and
 * starting span when a second finger lands. applyTransform copies the stored scale and translation
 * onto child 0.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ZoomLayout extends RelativeLayout {

    public static final int DEFAULT_STATE = 0x00;

    public enum Mode {
        NONE,
        DRAG,
        ZOOM;
    }

    public Mode mode = Mode.NONE;

    public float scale = 1.0f;
    public float midpointX = 0.0f;
    public float midpointY = 0.0f;
    public long lastTapTime;
    public float startSpan = 0.0f;

    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public float pivotX = 0.0f;
    public float pivotY = 0.0f;

    public float minScale = 1.0f;

    public boolean dragging = false;
    public boolean isTripleTapped = false;
    public long downTime = 0;

    public ZoomLayout(Context context) {
        super(context);

        this.setOnTouchListener(new ZoomTouchListener(this, DEFAULT_STATE));
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOnTouchListener(new ZoomTouchListener(this, DEFAULT_STATE));
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setOnTouchListener(new ZoomTouchListener(this, DEFAULT_STATE));
    }

    /**
     * Average X of two pointers; with any other count it is the first pointer's X.
     */
    public static float midpointX(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            return (event.getX(0) + event.getX(1)) / 2.0f;
        } else {
            return event.getX();
        }
    }

    public static float midpointY(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            return (event.getY(0) + event.getY(1)) / 2.0f;
        } else {
            return event.getY();
        }
    }

    /**
     * Distance from the first pointer to the midpoint, which is half the finger spread: (0,0) and
     * (60,80) give midpoint (30,40) and 50. Any count other than two yields 0.
     */
    public static float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = midpointX(event);
            float y = midpointY(event);
            double dx = Math.abs(event.getX(0) - x);
            double dy = Math.abs(event.getY(0) - y);

            return (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        } else {
            return 0.0f;
        }
    }

    /**
     * Needs a first child; without one getChildAt returns null and this throws.
     */
    public final void applyTransform() {
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
        getChildAt(0).setTranslationX(translateX);
        getChildAt(0).setTranslationY(translateY);
    }

    /**
     * Only acts while zoomed in. It clears the child's scale and translation, then writes the
     * stored values back through applyTransform.
     */
    public final void resetTransform() {
        if (scale > 1.0f) {
            getChildAt(0).setScaleX(1.0f);
            getChildAt(0).setScaleY(1.0f);
            getChildAt(0).setTranslationX(0.0f);
            getChildAt(0).setTranslationX(0.0f);
            applyTransform();
        }
    }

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

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Down or move while zoomed selects DRAG; when not zoomed the mode is left as it was.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (scale > 1.0f) {
                    mode = Mode.DRAG;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = Mode.ZOOM;
                midpointX = midpointX(event);
                midpointY = midpointY(event);
                startSpan = pointerDistance(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger keeps ZOOM while the scale is above 1, so later events are
                // still intercepted. At scale 1 the mode returns to NONE and children get events
                // again.
                mode = scale > 1.0f ? Mode.ZOOM : Mode.NONE;
                break;
        }

        // Returning true sends the child a cancel and routes the rest of the gesture to this
        // layout's touch listener.
        return mode == Mode.DRAG || mode == Mode.ZOOM;
    }
}
