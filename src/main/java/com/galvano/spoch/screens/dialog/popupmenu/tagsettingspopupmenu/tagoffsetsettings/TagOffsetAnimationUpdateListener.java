/*
 * Sets the height of an offset row's body from an integer ValueAnimator, writing each animated
 * value straight into the body's layout height. Mode 0 is used while expanding: after resizing the
 * body, it re-applies the card's own layout params so the card is laid out again and grows with
 * the body. Any other mode is used while collapsing and only resizes the body.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

public final class TagOffsetAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder holder;

    public TagOffsetAnimationUpdateListener(TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                // The cast holds because toggleExpansion builds these animators with
                // ValueAnimator.ofInt.
                int animatedValue = (Integer) animation.getAnimatedValue();
                TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder popupMenuTagOffsetItemHolder = this.holder;
                View view = popupMenuTagOffsetItemHolder.body;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                MaterialCardView materialCardView = popupMenuTagOffsetItemHolder.card;
                // Setting the same params object again makes the card request a new layout pass.
                materialCardView.setLayoutParams(materialCardView.getLayoutParams());
                return;
            default:
                int animatorValue = (Integer) animation.getAnimatedValue();
                View body = this.holder.body;
                ViewGroup.LayoutParams layoutParams1 = body.getLayoutParams();
                layoutParams1.height = animatorValue;
                body.setLayoutParams(layoutParams1);
        }
    }
}
