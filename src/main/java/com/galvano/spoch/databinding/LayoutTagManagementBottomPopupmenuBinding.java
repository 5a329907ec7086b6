/*
 * Binds a ConstraintLayout bottom popup menu and keeps the root and a separator view.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTagManagementBottomPopupmenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the separator argument.
   */
  @NonNull
  public final View separatorView;

  /**
   * The barrier, the extra and footer layouts, the delete and edit images and both texts are
   * received but not assigned, which leaves them unreachable through this binding.
   */
  private LayoutTagManagementBottomPopupmenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout extraLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull TextView extraText, @NonNull TextView footerText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.separatorView = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
