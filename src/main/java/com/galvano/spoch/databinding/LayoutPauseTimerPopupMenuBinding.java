/*
 * Binds the ConstraintLayout root of a pause timer popup menu and exposes two child views as
 * public final fields. The private constructor stores the root and both views once, and getRoot
 * returns that root. Callers work with the two exposed views directly rather than searching the
 * tree.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutPauseTimerPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View letsuRememberMainThumbnailPlaceholder2;

  /**
   * Typed as View like the placeholder above. It is assigned once and never reassigned.
   */
  @NonNull
  public final View letsuRememberMainThumbnail;

  private LayoutPauseTimerPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView letsuRememberPrompt, @NonNull TextView letsuRememberLetsuRemember,
      @NonNull TextView letsuRememberDescription, @NonNull View letsuRememberMainThumbnail,
      @NonNull RecyclerView letsuRememberRecyclerView, @NonNull ConstraintLayout letsuRememberLayout,
      @NonNull View letsuRememberMainThumbnailPlaceholder2,
      @NonNull TextView letsuRememberMainDescription2) {
    this.rootView = rootView;
    this.letsuRememberMainThumbnailPlaceholder2 = letsuRememberMainThumbnailPlaceholder2;
    this.letsuRememberMainThumbnail = letsuRememberMainThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
