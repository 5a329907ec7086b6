/*
 * A FrameLayout whose show and hide switch it between VISIBLE and GONE; when hidden it takes no
 * space in its parent's layout.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class HidableController extends FrameLayout {
    public HidableController(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidableController(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public HidableController(@NonNull Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
