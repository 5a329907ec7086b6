/*
 * Binds the ConstraintLayout root of a deleted playlist entry and exposes one child, dummy, as a
 * public final field. The private constructor sets both once, and getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlaylistDeletedThreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummy;

  private LayoutPlaylistDeletedThreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnail, @NonNull FrameLayout thumbnailContainer,
      @NonNull TextView title, @NonNull View dummy) {
    this.rootView = rootView;
    this.dummy = dummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
