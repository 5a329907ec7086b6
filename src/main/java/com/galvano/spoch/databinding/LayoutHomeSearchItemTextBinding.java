/*
 * Holds a LinearLayout as the root of a ViewBinding, and getRoot hands it back. The private
 * constructor is the one place the root is set.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeSearchItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomeSearchItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
