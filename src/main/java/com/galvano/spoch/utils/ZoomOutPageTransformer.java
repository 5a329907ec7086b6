package com.galvano.spoch.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they slide away from the centre; the page in the middle is shown at
 * full size.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float SMALLEST_SCALE = 0.85f;
    private static final float FAINTEST_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1f || position >= 1f) {
            // Wholly off screen.
            page.setAlpha(0f);
            return;
        }
        float distance = Math.abs(position);
        float scale = Math.max(SMALLEST_SCALE, 1f - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The shrunk page is pulled towards the centre by half the width it lost.
        float shift = page.getWidth() * (1f - scale) / 2f;
        page.setTranslationX(position < 0 ? shift : -shift);
        float fraction = (scale - SMALLEST_SCALE) / (1f - SMALLEST_SCALE);
        page.setAlpha(FAINTEST_ALPHA + fraction * (1f - FAINTEST_ALPHA));
    }
}
