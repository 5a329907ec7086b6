/*
 * Extends the base video view binding for the preview screen. After the base constructor binds its
 * part, it assigns the fragment's close image, resolution label and layout containers, and wires
 * debounced clicks for closing, changing resolution, stepping between annotations and playing.
 * Required lookups throw when a view is missing, while ids looked up with findViewById may be
 * absent; in that case no listener is attached and the matching held field stays null. Paired ids
 * route to one handler, so either variant of a control behaves the same.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView_ViewBinding;

public class VideoPreviewFragment_ViewBinding extends BaseVideoView_ViewBinding {
  /**
   * Typed reference to the preview fragment, assigned once the base constructor has returned.
   */
  private VideoPreviewFragment target;

  private View closeView;

  private View resolutionButtonView;

  private View previousView;

  private View previousView2;

  private View nextView;

  private View nextView2;

  private View playView;

  private View playView2;

  @UiThread
  public VideoPreviewFragment_ViewBinding(final VideoPreviewFragment target, View source) {
    // Calling super first lets the base binding assign its fields before the preview ones.
    super(target, source);

    this.target = target;

    View view;
    // The close button is found once, cast to ImageView for mImageClose and then given the
    // listener, so a wrong type fails before any listener is set.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseBtnClicked'");
    target.mImageClose = Utils.castView(view, R.id.close_button, "field 'mImageClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClicked();
      }
    });
    // This area may be missing and then stays null; the three layout holders and the root view
    // after it are required.
    target.mBackwardForwardVideoControlArea = source.findViewById(R.id.backward_forward_video_control_area);
    target.mLayoutLandscapeLeftControl = Utils.findRequiredView(source, R.id.layout_landscape_left_control, "field 'mLayoutLandscapeLeftControl'");
    target.mLayoutLandscapeRightControl = Utils.findRequiredView(source, R.id.layout_landscape_right_control, "field 'mLayoutLandscapeRightControl'");
    target.mLayoutPortraitBottomControl = Utils.findRequiredView(source, R.id.layout_portrait_bottom_control, "field 'mLayoutPortraitBottomControl'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.tv_update_resolution, "field 'mUpdateResolutionButtonTop' and method 'onUpdateResolutionButtonClicked'");
    target.mUpdateResolutionButtonTop = Utils.castView(view, R.id.tv_update_resolution, "field 'mUpdateResolutionButtonTop'", TextView.class);
    resolutionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateResolutionButtonClicked();
      }
    });
    // Two previous ids and two next ids map to quickPreviousAnnotationClicked and
    // quickNextAnnotationClicked, with listeners attached only to the views found.
    view = source.findViewById(R.id.quick_previous_annotation_landscape_left_side_first);
    if (view != null) {
      previousView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickPreviousAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_previous_annotation);
    if (view != null) {
      previousView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickPreviousAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_next_annotation_landscape_right_side_first);
    if (view != null) {
      nextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickNextAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_next_annotation);
    if (view != null) {
      nextView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickNextAnnotationClicked();
        }
      });
    }
    // Both play ids share onPlayButtonClick, and neither of them is required.
    view = source.findViewById(R.id.play_pause_play);
    if (view != null) {
      playView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPlayButtonClick();
        }
      });
    }
    view = source.findViewById(R.id.quick_play_pause_portrait_middle_play);
    if (view != null) {
      playView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPlayButtonClick();
        }
      });
    }
  }
}
