/*
 * Wraps the FrameLayout root of a team selection item and returns it from getRoot(); the team
 * image and title are passed to the private constructor, but only the root is stored.
 */
package com.galvano.spoch.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListTeamSelectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListTeamSelectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView teamImage, @NonNull TextView teamTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
