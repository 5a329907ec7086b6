/*
 * Wraps a RelativeLayout as a ViewBinding root. The private constructor stores it once in a final
 * field, so getRoot returns that same instance on every call.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImageColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutImageColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
