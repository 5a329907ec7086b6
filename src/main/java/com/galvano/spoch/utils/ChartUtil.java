package com.galvano.spoch.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ChartUtil {

    /**
     * Colours a row's background: a shape drawable gets the colour as its fill, any other drawable
     * is tinted with it. A null drawable is left alone.
     */
    public static void setDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        Drawable target = drawable.mutate();
        if (target instanceof GradientDrawable) {
            ((GradientDrawable) target).setColor(color);
        } else {
            target.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
