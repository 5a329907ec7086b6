package com.galvano.spoch.views.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops when the target view's center lines up with the center of the box.
 */
public class CenterSmoothScroller extends LinearSmoothScroller {
    public CenterSmoothScroller(Context context) {
        super(context);
    }


    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference. For a box 0..1000 and a view 100..300, it returns (-100 + 700) /
        // 2 = 300, which moves the view's center from 200 to 500.
        return ((boxStart - viewStart) + (boxEnd - viewEnd)) / 2;
    }
}
