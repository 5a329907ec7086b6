/*
 * Wraps the RelativeLayout root of a callout annotation editor. Its constructor takes thirteen
 * child views, including a Button, a ColorView, an EditShapeView, an EditText, a color picker, a
 * drag-zoom layout and a dual video player. Only the root is kept, and getRoot() returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

public final class NewLayoutCalloutAnnotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared types are what count here: okButton is an EditShapeView, checkbox is a ColorView,
   * headerLayout is an EditText and color is a LinearLayout.
   */
  private NewLayoutCalloutAnnotationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button callout, @NonNull ColorView checkbox, @NonNull EditShapeView okButton,
      @NonNull EditText headerLayout, @NonNull RelativeLayout messageLayout,
      @NonNull ConstraintLayout previewIconsLayout, @NonNull RelativeLayout cameraTakerLayout,
      @NonNull LinearLayout color, @NonNull ImageView drawableView, @NonNull RelativeLayout editLayout,
      @NonNull TwoFingersDragZoomLayout videoDragLayout,
      @NonNull CustomDualVideosView videoPlayerView, @NonNull ColorPickerView selector) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
