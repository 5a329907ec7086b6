/*
 * Binds a LinearLayout root and keeps two plain child views as public fields next to the root that
 * getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view passed as tableBottomDivider, so the field name and the constructor parameter
   * differ.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Holds the view passed as tableDivider; the other six non-root arguments are not stored.
   */
  @NonNull
  public final View secondaryView;

  private LayoutProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout mainContainer,
      @NonNull ProgressBar menuLoading, @NonNull TextView profileNameText,
      @NonNull View tableBottomDivider, @NonNull View tableDivider) {
    this.rootView = rootView;
    this.placeholderView = tableBottomDivider;
    this.secondaryView = tableDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
