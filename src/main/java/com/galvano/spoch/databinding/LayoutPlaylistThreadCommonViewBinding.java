/*
 * Binds the FrameLayout root of a shared playlist entry view and exposes dummyTopBar as a public
 * field. The private constructor sets the root and that field once, and getRoot returns the root.
 * Several constructor parameters, dummyTopBar among them, are marked @Nullable, so those views may
 * be absent from an inflated tree.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPlaylistThreadCommonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final View dummyTopBar;

  private LayoutPlaylistThreadCommonViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnail, @NonNull ImageView thumbnailStatus,
      @NonNull CircleImageView userImage, @NonNull CircleImageView userImage2,
      @NonNull FrameLayout userImageContainer, @NonNull FrameLayout thumbnailContainer,
      @Nullable RelativeLayout mainThumbnailContainer,
      @Nullable ConstraintLayout topContainer, @NonNull RelativeLayout bodyContainer,
      @Nullable View dummyTopBar, @NonNull TextView threadTitle, @NonNull TextView threadUser,
      @NonNull TextView threadDate, @NonNull TextView threadDetails,
      @NonNull FrameLayout footerContainer, @NonNull ConstraintLayout rightContainer,
      @Nullable LinearLayout selectButtonContainer, @NonNull TextView threadIndex,
      @NonNull RelativeLayout threadSlideContainer,
      @NonNull ConstraintLayout threadInfoContainer) {
    this.rootView = rootView;
    this.dummyTopBar = dummyTopBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
