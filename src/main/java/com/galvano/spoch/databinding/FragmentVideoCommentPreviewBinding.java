/*
 * Inflates a layout holding a GalvanoPlayerView, a ControllerView, an EditShapeView, a
 * RelativeLayout, a progress bar and a further View, and exposes them as final fields. The
 * two-argument inflate inflates the layout detached from the parent and checks each required id in
 * order within a labeled block. It throws a NullPointerException naming the first missing view,
 * and its Guideline lookup is optional and unchecked. The three-argument inflate delegates to it
 * and then attaches the root to the parent when asked.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.player.GalvanoPlayerView;
import com.galvano.media.ui.ControllerView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.R;


public final class FragmentVideoCommentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from R.id.content_view_0137; inflate calls it contentView, and the constructor stores
   * it under this name.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final EditShapeView shapeView;

  @NonNull
  public final ControllerView controllerView;

  @NonNull
  public final GalvanoPlayerView playerView;

  /**
   * Holds the RelativeLayout found under R.id.video_container, not a ConstraintLayout, despite the
   * field name.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor renames two arguments as it stores them: contentView becomes anchorView and
   * videoContainer becomes contentLayout, while the nullable guideline is not kept.
   */
  private FragmentVideoCommentPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View contentView, @NonNull EditShapeView shapeView, @Nullable Guideline guideline,
      @NonNull ControllerView controllerView, @NonNull GalvanoPlayerView playerView,
      @NonNull RelativeLayout videoContainer, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.anchorView = contentView;
    this.shapeView = shapeView;
    this.controllerView = controllerView;
    this.playerView = playerView;
    this.contentLayout = videoContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentVideoCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false here; attaching is left to the caller or to the three-argument
    // overload.
    View rootView = inflater.inflate(R.layout.fragment_video_comment_preview, parent, false);
    int id;
    missingId: {
      id = R.id.content_view_0137;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.shape_view;
      EditShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // optional view, may be null
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131362372);

      // id is reassigned after the optional Guideline lookup, which neither sets id nor breaks, so
      // errors from here on name the right view.
      id = R.id.controller_view;
      ControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.player_view_053a;
      GalvanoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_078a;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root element and throws ClassCastException otherwise,
      // after every required lookup has succeeded.
      return new FragmentVideoCommentPreviewBinding((ConstraintLayout) rootView, contentView,
          shapeView, guideline, controllerView, playerView, videoContainer, progressBar);
    }
    // Reached only after a break; getResourceName gives the failing id's package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds on the two-argument inflate, which always inflates detached, and attaches afterwards;
   * when attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentVideoCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FragmentVideoCommentPreviewBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // addView keeps the layout parameters that parent generated during the detached inflate, so
      // the root retains the sizing declared in its layout.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
