/*
 * Wraps the FrameLayout root of a playlist thread item and exposes one child, dividerView; the
 * thumbnail image and toggle icon are passed to the private constructor but not kept.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutAddPlaylistThreadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  private NewLayoutAddPlaylistThreadItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull ImageView toggleIcon,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
