/*
 * Each constructor only passes its arguments to ShapeViewBase, so this view loads, updates and
 * draws annotation shapes exactly as its base does.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ShowShapeView extends ShapeViewBase {
    public ShowShapeView(Context context) {
        super(context);
    }

    public ShowShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
