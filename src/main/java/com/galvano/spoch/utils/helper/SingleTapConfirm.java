/*
 * Reports every single tap-up as handled, so the gesture detector signals a confirmed tap.
 */
package com.galvano.spoch.utils.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
