/*
 * Binding for an edit-tag list item rooted at a ConstraintLayout. It keeps the root plus three
 * Views: a check background, a check item and an item divider. The inner layout and the icon
 * ImageView passed to the constructor are not stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutEdittagTagItemBinding implements ViewBinding {
  @NonNull
  public final View checkBgIndicator;

  /**
   * Held as a plain View, so callers must cast it before using any subtype-specific methods.
   */
  @NonNull
  public final View imgCheckItem;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewDivierItem;

  /**
   * The three stored Views are the last three parameters and all share one type, so their order
   * decides which field each one fills.
   */
  private NewLayoutEdittagTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editTagItemLayout, @NonNull ImageView filterTagIcon,
      @NonNull View checkBgIndicator, @NonNull View imgCheckItem, @NonNull View viewDivierItem) {
    this.rootView = rootView;
    this.checkBgIndicator = checkBgIndicator;
    this.imgCheckItem = imgCheckItem;
    this.viewDivierItem = viewDivierItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
