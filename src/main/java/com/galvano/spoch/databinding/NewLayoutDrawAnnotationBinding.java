/*
 * View binding for a drawing-annotation screen whose root is a RelativeLayout. The private
 * constructor receives the root and thirty-five child views, including undo and redo buttons,
 * shape and stroke radio groups, a video view and voice-note controls. It stores only two of them:
 * the root, which getRoot returns, and the toolbar divider, which is a public field. This class
 * does no inflation or lookup of its own.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.MultiRowsRadioGroup;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

public final class NewLayoutDrawAnnotationBinding implements ViewBinding {
  @NonNull
  public final View toolbarDivider;

  /**
   * Typed as RelativeLayout rather than View, so getRoot can declare that narrower return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private NewLayoutDrawAnnotationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo, @NonNull ConstraintLayout clToolbar,
      @NonNull ColorView colorView, @NonNull MultiRowsRadioGroup colorsRadioGroup,
      @NonNull MultiRowsRadioGroup containerShapeWidth, @NonNull MultiRowsRadioGroup containerStrokeWidth,
      @NonNull EditShapeView editShapeView, @NonNull EditText etNote,
      @NonNull AppCompatImageView imgClose, @NonNull RadioButton line,
      @NonNull RadioButton nonetype, @NonNull RadioButton oval, @NonNull RadioButton rect,
      @NonNull RadioButton tool, @NonNull ConstraintLayout layoutMainToolBar,
      @NonNull RelativeLayout layoutOption, @NonNull RelativeLayout layoutSeekBar,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView mainImageView,
      @NonNull RelativeLayout mainOverlay, @NonNull RadioButton relative,
      @NonNull RadioButton scale, @NonNull ConstraintLayout toolbarContainer,
      @NonNull View toolbarDivider, @NonNull FrameLayout videoFrame,
      @NonNull RelativeLayout videoContainer, @NonNull TwoFingersDragZoomLayout viewParent,
      @NonNull CustomDualVideosView videoView, @NonNull ColorPickerView viewPickerColor,
      @NonNull RelativeLayout voiceLayout, @NonNull TextView voiceNotePlaceholder,
      @NonNull AppCompatTextView voiceNoteTime, @NonNull FrameLayout voiceRecordButton) {
    this.rootView = rootView;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Meets the ViewBinding contract by returning the same RelativeLayout that was passed as the
   * constructor's first argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
