/*
 * Wraps the RelativeLayout root of the base annotation editing layout and returns it from
 * getRoot(). The private constructor receives the shape editor, the content and edit layouts, the
 * drawable image, the two-finger drag-zoom layout and the dual video player, but stores none of
 * them, so the binding carries only the root.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

public final class NewLayoutBaseEditAnnotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NewLayoutBaseEditAnnotationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditShapeView callout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView drawableView, @NonNull RelativeLayout editLayout,
      @NonNull TwoFingersDragZoomLayout videoDragLayout,
      @NonNull CustomDualVideosView videoPlayerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
