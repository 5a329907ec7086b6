/*
 * Exposes a RelativeLayout root as a ViewBinding; the constructor also receives a parent
 * LinearLayout and a description TextView, but only the root is stored for getRoot to return.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSelectRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutSelectRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView roleDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
