/*
 * View binding for the video player layout inside a GalvanoPlayerView. inflate builds the layout
 * without attaching it and adds the root to the parent itself. It then finds the required
 * PlayerView child and wraps both views in a binding. The layout root serves as both rootView and
 * videoPlayerRoot.
 */
package com.galvano.media.player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.player.GalvanoPlayerView;
import com.galvano.spoch.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoPlayerRoot;

  @NonNull
  public final PlayerView videoPlayerView;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoPlayerRoot, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.videoPlayerRoot = videoPlayerRoot;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull GalvanoPlayerView parent) {
    // attachToRoot is false, so inflate returns the layout's own root instead of the parent, and
    // that root is added explicitly on the next line.
    View root = inflater.inflate(R.layout.video_player, parent, false);
      parent.addView(root);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout videoPlayerRoot = (ConstraintLayout)root;
      int id = R.id.video_player_view;
      PlayerView videoPlayerView = (PlayerView)ViewBindings.findChildViewById(root, id);
      if (videoPlayerView != null) {
          return new VideoPlayerBinding(videoPlayerRoot, videoPlayerRoot, videoPlayerView);
      }
      // Reached only when the layout has no player view; the message gives that id's resource
      // name, and the root has already been added to the parent.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
