/*
 * Binds the ConstraintLayout root of one pause timer popup menu item and exposes its thumbnail and
 * thumbnail placeholder as public final fields. The private constructor fixes all three
 * references, and getRoot returns the root unchanged. Each binding refers to views of a single
 * item, so reusing it for another item means reading the same views again.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutPauseTimerPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View letsuRememberItemThumbnailPlaceholder;

  /**
   * Also typed as View, so any image-specific call needs a cast by the caller.
   */
  @NonNull
  public final View letsuRememberItemThumbnail;

  private LayoutPauseTimerPopupMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View letsuRememberItemThumbnail, @NonNull TextView letsuRememberItemTitle,
      @NonNull TextView letsuRememberItemDetails, @NonNull ImageView letsuRememberShareIcon,
      @NonNull ConstraintLayout letsuRememberItemContent,
      @NonNull ConstraintLayout letsuRememberItemLayout,
      @NonNull View letsuRememberItemThumbnailPlaceholder,
      @NonNull MaterialCardView letsuRememberItemVideoDurationContainer,
      @NonNull NumberPicker letsuRememberItemVideoDuration,
      @NonNull TextView letsuRememberItemIndex, @NonNull SwitchMaterial switchEnabled) {
    this.rootView = rootView;
    this.letsuRememberItemThumbnailPlaceholder = letsuRememberItemThumbnailPlaceholder;
    this.letsuRememberItemThumbnail = letsuRememberItemThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
