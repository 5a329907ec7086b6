/*
 * Binds a layout with a ConstraintLayout root and a RecyclerView; the constructor stores only the
 * root, which getRoot returns.
 */
package com.galvano.spoch.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTagSetEditTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The RecyclerView argument is not stored, so it is reached through getRoot.
   */
  private FragmentTagSetEditTagsLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView tagSetList) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
