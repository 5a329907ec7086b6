/*
 * Binding for an edit-member list row rooted at a ConstraintLayout. It keeps only the root and the
 * top and bottom dividers. The avatar, selection icon, name, email, role and status texts passed
 * to the constructor are not held as fields.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewLayoutEditmemberMemberItemBinding implements ViewBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  /**
   * The two divider Views are the last two parameters, bottomDivider first. Swapping them still
   * compiles, because both are plain Views.
   */
  private NewLayoutEditmemberMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout memberItemLayout, @NonNull CircleImageView imgAvatar,
      @NonNull AppCompatImageView ivSelected, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView memberEmail, @NonNull TextView memberName, @NonNull TextView memberRole,
      @NonNull TextView statusBadge, @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns the ConstraintLayout root given as the constructor's first argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
