/*
 * Holds the root of the tag settings popup menu layout together with seven divider views as
 * fields. The private constructor takes many more views, but only the root and the dividers become
 * fields. The rest are reached through getRoot and an ordinary id lookup.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
public final class LayoutTagSettingsPopupMenuBinding implements ViewBinding {
  /**
   * Private, unlike the dividers; callers reach the top-level layout only through getRoot, which
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Divider fields are public final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View iconDivider;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final View deleteDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final View pinDivider;

  @NonNull
  public final View hideDivider;

  /**
   * Parameter order fixes how views must be supplied. Same-typed neighbours such as the dividers
   * would still compile if swapped.
   */
  private LayoutTagSettingsPopupMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull ConstraintLayout shareLayout,
      @NonNull ConstraintLayout pinLayout, @NonNull ConstraintLayout hideLayout,
      @NonNull ConstraintLayout sortDateLayout, @NonNull TextView infoText,
      @NonNull TextView reportOption, @NonNull View headerDivider, @NonNull ImageView closeButton,
      @NonNull ImageView editIcon, @NonNull View iconDivider, @NonNull TextView scopeNameText,
      @NonNull ConstraintLayout editLayout, @NonNull TextView creatorNameText,
      @NonNull RecyclerView sortListView, @NonNull SwitchMaterial pinSwitch,
      @NonNull ConstraintLayout sortLayout, @NonNull View settingsDivider,
      @NonNull TextView tagsetNameText, @NonNull TextView tagsetNameStaticValue,
      @NonNull TextView scopeStaticValue, @NonNull TextView sortDateOption,
      @NonNull TextView sortLengthOption, @NonNull TextView sortNameOption,
      @NonNull TextView deleteOption, @NonNull TextView hideOption, @NonNull View deleteDivider,
      @NonNull View shareDivider, @NonNull View pinDivider, @NonNull View hideDivider) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.iconDivider = iconDivider;
    this.settingsDivider = settingsDivider;
    this.deleteDivider = deleteDivider;
    this.shareDivider = shareDivider;
    this.pinDivider = pinDivider;
    this.hideDivider = hideDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
