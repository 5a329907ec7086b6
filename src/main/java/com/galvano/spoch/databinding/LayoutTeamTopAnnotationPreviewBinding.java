/*
 * Holds the ConstraintLayout root of the team annotation preview layout. The constructor keeps
 * only that root, which getRoot returns.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTeamTopAnnotationPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * videoIcon and userVideoIcon are marked nullable, so a layout variant may omit them; the other
   * parameters must be non-null.
   */
  private LayoutTeamTopAnnotationPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @Nullable ImageView videoIcon,
      @Nullable ImageView userVideoIcon, @NonNull CircleImageView profileImageView,
      @NonNull ImageView annotationIcon, @NonNull TextView annotationText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
