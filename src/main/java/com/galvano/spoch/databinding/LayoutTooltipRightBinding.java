/*
 * Binding type for a tooltip with a RelativeLayout root, an inner LinearLayout and a TextView;
 * with a private constructor and no factory, nothing outside the class can create it.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTooltipRightBinding implements ViewBinding {
  private LayoutTooltipRightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tooltipLayout, @NonNull TextView textView) {
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return null;
  }
}
