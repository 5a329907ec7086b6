/*
 * Inflates a layout that pairs a GalvanoPlayerView and a ControllerView with an EditShapeView and
 * two ComposeView hosts, and exposes them as final fields. inflate checks the required ids in
 * order inside a labeled block and throws a NullPointerException naming the first one missing. Two
 * lookups, a ConstraintLayout and a Guideline, are optional. They use bare int ids, have no null
 * check and never reach the error message. getRoot returns the inflated ConstraintLayout root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.player.GalvanoPlayerView;
import com.galvano.media.ui.ControllerView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.R;


public final class FragmentVideoAnnotationReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final EditShapeView shapeView;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final ControllerView controllerView;

  @NonNull
  public final GalvanoPlayerView playerView;

  /**
   * contentLayout and guideline are nullable because inflate does not check them; only the views
   * whose lookups are checked become fields.
   */
  private FragmentVideoAnnotationReplyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView composeBottom, @NonNull EditShapeView shapeView,
      @Nullable ConstraintLayout contentLayout, @Nullable Guideline guideline,
      @NonNull ComposeView composeTop, @NonNull ControllerView controllerView,
      @NonNull GalvanoPlayerView playerView) {
    this.rootLayout = rootLayout;
    this.composeBottom = composeBottom;
    this.shapeView = shapeView;
    this.composeTop = composeTop;
    this.controllerView = controllerView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentVideoAnnotationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only shapes layout parameters and the caller attaches
    // the root.
    View rootView = inflater.inflate(R.layout.fragment_video_annotation_reply, parent, false);
    int id;
    missingId: {
      id = R.id.compose_bottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.shape_view;
      EditShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // optional views, may be null
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362358);
      // Like the lookup above it, this one leaves id untouched and has no null check, so a layout
      // without the Guideline still inflates.
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131362373);

      // id is reassigned here, so a failure after the optional lookups still reports the correct
      // view rather than shape_view.
      id = R.id.compose_top;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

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

      // The cast assumes the root element is a ConstraintLayout; any other type throws
      // ClassCastException once all required lookups have passed.
      return new FragmentVideoAnnotationReplyBinding((ConstraintLayout) rootView, composeBottom,
          shapeView, contentLayout, guideline, composeTop, controllerView, playerView);
    }
    // Only reached through a break; the failing id becomes its full package:type/entry resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
