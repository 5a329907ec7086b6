/*
 * Binds a layout whose root is itself an ImageView, so getRoot returns that ImageView and no
 * container wraps it.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlaylistImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutPlaylistImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView thumbnail1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}
