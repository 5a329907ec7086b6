/*
 * Binding for a room list screen. It stores only its LinearLayout root.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutFragmentRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView argument keeps its underscore name and is not stored, so it cannot be reached
   * through this binding.
   */
  private NewLayoutFragmentRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rycy_filter_tag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
