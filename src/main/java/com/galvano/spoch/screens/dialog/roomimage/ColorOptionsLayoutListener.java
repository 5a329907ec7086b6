/*
 * Sizes and shows the dialog's color options once its image container has been laid out with a
 * height, and marks the selected color.
 */
package com.galvano.spoch.screens.dialog.roomimage;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import com.galvano.spoch.R;

class ColorOptionsLayoutListener implements View.OnLayoutChangeListener {
    public final RoomImageDialog dialog;

    public ColorOptionsLayoutListener(final RoomImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Layout passes at zero height are ignored. The first pass with a height removes this
        // listener, so the sizing runs only once.
        if (dialog.imageContainer.getHeight() > 0) {
            dialog.imageContainer.removeOnLayoutChangeListener(this);
            final int height = dialog.imageContainer.getHeight();
            if (dialog.isActive()) {
                // Each option is a square of half the container height after three spacing gaps.
                // For example, a 400 px container with 20 px gaps gives (400 - 60) / 2 = 170 px.
                final int size = (height - dialog.getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size) * 3) / 2;
                final int selectedColorIndex = dialog.presenter.selectedColorIndex;
                int index = 0;
                for (final View option : (ArrayList<View>) dialog.optionViews) {
                    final ViewGroup.LayoutParams layoutParams = option.getLayoutParams();
                    layoutParams.width = size;
                    layoutParams.height = size;
                    option.setLayoutParams(layoutParams);
                    option.setVisibility(View.VISIBLE);
                    // Only the option at the presenter's selected color index gets its check mark
                    // shown, and the others are left untouched.
                    if (selectedColorIndex == index) {
                        ((View) dialog.optionCheckViews.get(index)).setVisibility(View.VISIBLE);
                    }
                    // Options pair with highlightColors by position.
                    option.setBackgroundColor(dialog.highlightColors[index]);
                    ++index;
                }
            }
        }
    }
}
