/*
 * Holds the ConstraintLayout root of the team video comment preview layout. getRoot hands back
 * that root, the only view stored.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTeamTopVideoCommentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the comment layout, circular profile image, template icon and texts. Only rootView is
   * assigned, so reach the rest via getRoot.
   */
  private LayoutTeamTopVideoCommentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentLayout, @NonNull CircleImageView profileImageView,
      @NonNull ImageView templateIcon, @NonNull TextView templateText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
