/*
 * Drives a chart row's height animation and fades the row's expand area in step, mapping each
 * animated height to an alpha based on how far it has moved from the start height toward the end
 * height.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ChartHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startHeight;
    public final ThreadAnalysisAdapter.ChartHolder chartHolder;
    public final int endHeight;

    public ChartHeightListener(ThreadAnalysisAdapter.ChartHolder chartHolder, int startHeight, int endHeight) {
        this.chartHolder = chartHolder;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must emit Integer values, as ValueAnimator.ofInt does, or this cast fails.
        int value = (int) animation.getAnimatedValue();

        ViewGroup.LayoutParams layoutParams = chartHolder.itemView.getLayoutParams();
        layoutParams.height = value;
        chartHolder.itemView.setLayoutParams(layoutParams);
        // Alpha is the fraction of the way travelled. With start 400, end 100 and value 250 it is
        // 150/300 = 0.5, so it is 0 at the start height and 1 at the end height.
        chartHolder.expandArea.setAlpha((float) (startHeight - value) / (startHeight - endHeight));
    }
}
