/*
 * Binds a ConstraintLayout popup menu item and exposes the root plus two plain views. The number
 * picker, switch, card, texts, icon and containers it receives are not stored.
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

public final class LayoutTagOffsetPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored under the same name as its constructor argument.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Kept under its argument name; this view is stored, while the left and right containers are
   * not.
   */
  @NonNull
  public final View offsetTagTopContainerBackground;

  /**
   * Of the eleven child views passed in, only bottomDivider and offsetTagTopContainerBackground
   * are assigned, so the NumberPicker and SwitchMaterial values have to be read from the view tree
   * under getRoot.
   */
  private LayoutTagOffsetPopupMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView offsetTagTitleText,
      @NonNull TextView offsetTagTypeText, @NonNull ImageView offsetTagIncomeIconImage,
      @NonNull ConstraintLayout offsetTagLeftContainer,
      @NonNull ConstraintLayout offsetTagRightContainer,
      @NonNull View offsetTagTopContainerBackground, @NonNull MaterialCardView parent,
      @NonNull NumberPicker pickerNumber, @NonNull TextView placeTitleText,
      @NonNull SwitchMaterial placeVisibleCheck) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.offsetTagTopContainerBackground = offsetTagTopContainerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
