/*
 * Wraps a RelativeLayout root as a ViewBinding and returns it from getRoot.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutProfileDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Of the nine views passed in, only rootView is assigned. The close image, containers, loading
   * indicator, list and text views cannot be read back from this binding, so they can only be
   * found through the tree under getRoot.
   */
  private LayoutProfileDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout mainContainer,
      @NonNull ProgressBar menuLoading, @NonNull RecyclerView menuRecyclerview,
      @NonNull TextView title, @NonNull TextView usernameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
