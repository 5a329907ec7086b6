/*
 * Update listener that drives an item's expand and collapse height. On each frame it takes the
 * animator's current Integer value and sets it as the height of the holder's expandableLayout.
 * Mode 0 also re-applies the card view's own layout params, so the card is laid out again along
 * with it; any other mode changes only the expandable layout.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HolderHeightAnimator implements ValueAnimator.AnimatorUpdateListener {

  public final PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder holder;
  public final int mode;

  public HolderHeightAnimator(PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder holder, int i) {
    mode = i;
    this.holder = holder;
  }

  @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {

    switch (mode) {
      case 0: {
        // The animator must emit Integer values, for example from ValueAnimator.ofInt; any other
        // type fails this cast.
        int val = (Integer) valueAnimator.getAnimatedValue();

        // Animate the expandable layout
        ViewGroup.LayoutParams layoutParams = holder.expandableLayout.getLayoutParams();
        layoutParams.height = val;
        holder.expandableLayout.setLayoutParams(layoutParams);
        // Animate the holder card view
        holder.cardView.setLayoutParams(holder.cardView.getLayoutParams());
        break;
      }

      default:
        int val = (Integer) valueAnimator.getAnimatedValue();

        // Animate the expandable layout
        ViewGroup.LayoutParams layoutParams = holder.expandableLayout.getLayoutParams();
        layoutParams.height = val;
        holder.expandableLayout.setLayoutParams(layoutParams);
        break;
    }
  }
}
