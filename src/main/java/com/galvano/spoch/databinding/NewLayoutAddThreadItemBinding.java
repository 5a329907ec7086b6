/*
 * Wraps the FrameLayout root of a thread item and exposes its divider through dividerView; the
 * thumbnail image is passed in but not kept.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutAddThreadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * The divider argument is what fills dividerView.
   */
  private NewLayoutAddThreadItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull View divider) {
    this.rootView = rootView;
    this.dividerView = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
