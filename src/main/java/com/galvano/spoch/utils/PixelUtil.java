package com.galvano.spoch.utils;

import android.content.Context;
import android.util.TypedValue;

public class PixelUtil {

    /**
     * Converts dp to whole pixels for the context's display, rounding to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
