/*
 * Binding type for a ConstraintLayout-rooted layout with a nested content ConstraintLayout, four
 * ImageViews, five AppCompatTextViews and a divider view. The private constructor receives all of
 * them, and divider is the only one the class keeps as a public field.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoTagCountBinding implements ViewBinding {
  @NonNull
  public final View divider;

  private LayoutVideoTagCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ImageView iconView, @NonNull ImageView thumbnailView,
      @NonNull ImageView arrowView, @NonNull ImageView closeView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView unitText,
      @NonNull AppCompatTextView tagText) {
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return null;
  }
}
