/*
 * Binding type for a LinearLayout-rooted layout built from five plain views and two ImageViews.
 * The private constructor keeps leftHandle, rightHandle, progressTrack, playhead and thumbnail as
 * public fields typed as View, so callers must cast them to reach subclass behavior. startIcon,
 * endIcon and the root layout are not stored.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutViewTrimSeekbarBinding implements ViewBinding {
  @NonNull

  public final View leftHandle;

  @NonNull

  public final View rightHandle;

  @NonNull

  public final View progressTrack;

  @NonNull

  public final View playhead;

  @NonNull

  public final View thumbnail;

  private LayoutViewTrimSeekbarBinding(@NonNull View leftHandle, @NonNull View rightHandle,
      @NonNull View progressTrack, @NonNull View playhead, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull View thumbnail, @NonNull LinearLayout rootLayout) {
    this.leftHandle = leftHandle;
    this.rightHandle = rightHandle;
    this.progressTrack = progressTrack;
    this.playhead = playhead;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return null;
  }
}
