/*
 * Binds a ConstraintLayout alert dialog layout and keeps the root and one divider view.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSimpleAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the buttonTopDivider argument.
   */
  @NonNull
  public final View dividerView;

  /**
   * The parameter named root is separate from rootView and is not stored; the action button and
   * the message text are not stored either.
   */
  private LayoutSimpleAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull View buttonTopDivider, @NonNull TextView message,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.dividerView = buttonTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
