/*
 * Wraps a layout whose LinearLayout root is the only view kept; getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTeamSelectionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only rootView is assigned; the icon and text views are reached from getRoot.
   */
  private LayoutTeamSelectionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundIconView, @NonNull ImageView mainIconView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
