/*
 * Binding type for a RelativeLayout-rooted layout with two child views, exposed as the public
 * fields firstView and secondView; the root passed to the private constructor is not stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutViewPreviewBinding implements ViewBinding {
  @NonNull

  public final View firstView;

  @NonNull

  public final View secondView;

  private LayoutViewPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View firstView,
      @NonNull View secondView) {
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return null;
  }
}
