/*
 * Binds a ConstraintLayout row for a room playlist item and stores the root and a single
 * background view; getRoot returns the root.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from playlistItemBackground, the last constructor parameter.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Takes sixteen child views besides the root, including two CircleImageView thumbnails, but
   * assigns only rootView and backgroundView. The author, like, message, comment, size and
   * duration views cannot be read from this object and have to be found under getRoot.
   */
  private LayoutRoomPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authorButtonLayout, @NonNull ImageView authorImage,
      @NonNull ImageView authorImageBackground, @NonNull CircleImageView authorThumbnailImage,
      @NonNull CircleImageView connectionThumbnailImage, @NonNull ConstraintLayout eventLayout,
      @NonNull LinearLayout indicatorIcoContainer, @NonNull FrameLayout likeButtonLayout,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeText, @NonNull TextView messageText,
      @NonNull TextView onetimeCommentText, @NonNull TextView resonanceText,
      @NonNull TextView videoSizeText, @NonNull RelativeLayout genreDurationLayout,
      @NonNull View playlistItemBackground) {
    this.rootView = rootView;
    this.backgroundView = playlistItemBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
