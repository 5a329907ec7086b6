/*
 * Binds a RelativeLayout room image item and exposes the root plus one extra view.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the roomImageBackground argument; the roomImage argument is not kept.
   */
  @NonNull
  public final View overlayView;

  private LayoutRoomImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView roomImage,
      @NonNull View roomImageBackground) {
    this.rootView = rootView;
    this.overlayView = roomImageBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
