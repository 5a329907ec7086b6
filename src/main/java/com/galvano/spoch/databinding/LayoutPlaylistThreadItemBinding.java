/*
 * Wraps a RelativeLayout root with no child references. getRoot returns the layout handed to the
 * private constructor.
 */
package com.galvano.spoch.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlaylistThreadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPlaylistThreadItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
