/*
 * Binds a video preview fragment whose FrameLayout root stays private and can be reached only
 * through getRoot(). The constructor receives the whole tool set, including image buttons, control
 * and tool layouts, the dual video view, progress bar, resolution selector, zoom layout and shape
 * editor. It keeps only five plain View references as public fields: overlayView, borderView,
 * frameView, maskView and shadowView.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

public final class NewFragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final View overlayView;

  public final View borderView;

  public final View frameView;

  public final View maskView;

  public final View shadowView;

  private NewFragmentVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull View overlayView, @NonNull View borderView, @NonNull ImageView closeImage,
      @Nullable ImageView backImage, @Nullable ConstraintLayout headerLayout,
      @NonNull ConstraintLayout controlLayout, @NonNull ImageView playImage,
      @NonNull ImageView pauseImage, @NonNull ImageView mirrorImage,
      @NonNull ImageView rotateImage, @NonNull ImageView cropImage,
      @NonNull ImageView blurImage, @NonNull ImageView drawImage,
      @NonNull ImageView undoImage, @NonNull ImageView redoImage, @NonNull View frameView,
      @NonNull View maskView, @NonNull View shadowView, @NonNull LinearLayout toolsLayout,
      @NonNull LinearLayout optionsLayout, @NonNull ConstraintLayout previewLayout,
      @NonNull CustomDualVideosWithBlurLayerView videoView, @NonNull ProgressBar progressBar,
      @NonNull ImageView saveImage, @NonNull ImageView shareImage, @NonNull TextView progressLabel,
      @Nullable LinearLayout titleLayout, @NonNull RelativeLayout menuLayout,
      @NonNull RelativeLayout saveLayout, @NonNull RelativeLayout trimmingLayout,
      @NonNull VideoResolutionSelector resolutionSelector, @NonNull ZoomLayout zoomLayout,
      @NonNull EditShapeView editShapeView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.borderView = borderView;
    this.frameView = frameView;
    this.maskView = maskView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
