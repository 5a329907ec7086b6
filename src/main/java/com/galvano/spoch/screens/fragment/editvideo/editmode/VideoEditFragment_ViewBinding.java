/*
 * Extends the base video view binding with the edit screen's controls. After the base constructor
 * has bound its part, it assigns the fragment's layout fields and attaches debounced click
 * listeners that route to the fragment's tag editing, save, cancel, annotation stepping, drawing
 * and play handlers. Lookups made with the required helpers throw when the view is absent, while
 * plain findViewById lookups and the optional helpers leave a field null, so the fragment has to
 * null-check those fields. Several ids lead to the same handler, for instance three views to
 * quickPreviousAnnotationClicked, so whichever of them the inflated layout contains behaves alike.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView_ViewBinding;

public class VideoEditFragment_ViewBinding extends BaseVideoView_ViewBinding {
  /**
   * Typed reference to the edit fragment, set only after the base constructor returns.
   */
  private VideoEditFragment target;

  /**
   * Clickable views are held once found; the optional ones stay null when their id is absent from
   * the inflated layout.
   */
  private View recentTagView;

  private View recentTag2View;

  private View recentTagRightView;

  private View saveButtonView;

  private View previousView;

  private View previousView2;

  private View previousView3;

  private View nextView;

  private View nextView2;

  private View nextView3;

  private View drawView;

  private View drawView2;

  private View drawView3;

  private View playView;

  private View playView2;

  private View cancelView;

  @UiThread
  public VideoEditFragment_ViewBinding(final VideoEditFragment target, View source) {
    // The base binding runs first, so its fields are assigned before any of the ones below.
    super(target, source);

    this.target = target;

    View view;
    // Plain findViewById returns null instead of throwing, so these two control layouts may be
    // absent.
    target.mLayoutRightControl = source.findViewById(R.id.layout_landscape_right_control);
    target.mLayoutLeftControl = source.findViewById(R.id.layout_landscape_left_control);
    // The recent tag view is required, so a layout without it fails binding with an exception
    // naming the field.
    view = Utils.findRequiredView(source, R.id.recent_tag, "field 'mViewRecentTag'");
    target.mViewRecentTag = view;
    recentTagView = view;
    // Debounced, so a fast double tap on the tag starts tag editing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTagClicked();
      }
    });
    // The field is assigned even when the lookup returns null, but the held view and the listener
    // are set only when the view exists.
    view = source.findViewById(R.id.recent_tag_2);
    target.mViewRecentTag2 = view;
    if (view != null) {
      recentTag2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onEditTagClicked();
        }
      });
    }
    view = source.findViewById(R.id.recent_tag_right);
    target.mViewRecentTagRight = view;
    if (view != null) {
      recentTagRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onEditTagClicked();
        }
      });
    }
    // findOptionalViewAsType yields null for a missing id, yet still throws if the view exists
    // with a type other than TextView.
    target.mListAnnotationHeader = Utils.findOptionalViewAsType(source, R.id.tv_list_annotation_header, "field 'mListAnnotationHeader'", TextView.class);
    target.mTimeFrameListAreaPortrait = Utils.findRequiredViewAsType(source, R.id.time_frame_list_area_portrait, "field 'mTimeFrameListAreaPortrait'", ViewGroup.class);
    target.mBottomControl = source.findViewById(R.id.bottom_control);
    target.mBottomControl2 = source.findViewById(R.id.bottom_control_2);
    // Unlike the two bottom controls above, the bottom control holder must exist in every layout
    // bound here.
    target.mBottomControlHolderView = Utils.findRequiredView(source, R.id.rl_bottom_control_holder, "field 'mBottomControlHolderView'");
    target.mLandscapeHorizontalVideoControlsHolder = source.findViewById(R.id.landscape_horizontal_video_controls_holder);
    target.mPortraitLeftSideVideoControls = source.findViewById(R.id.portrait_left_side_video_controls);
    target.mPortraitRightSideVideoControls = source.findViewById(R.id.portrait_right_side_video_controls);
    target.mTabletVideoControlsMainArea = source.findViewById(R.id.tv_controls_area);
    target.mMainVideoArea = Utils.findOptionalViewAsType(source, R.id.main_video_area, "field 'mMainVideoArea'", RelativeLayout.class);
    target.mDivider1 = source.findViewById(R.id.landscape_divider1);
    target.mDivider2 = source.findViewById(R.id.landscape_divider2);
    target.mPhoneLandscapeRightControl = source.findViewById(R.id.phone_landscape_right_control);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'clickToSaveVideo'");
    target.mSaveButton = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToSaveVideo();
      }
    });
    // The layout holder is optional and may be null; a view under this id that is not a
    // ConstraintLayout still throws.
    target.mVideoEditLayoutHolder = Utils.findOptionalViewAsType(source, R.id.cl_layout_holder, "field 'mVideoEditLayoutHolder'", ConstraintLayout.class);
    target.videoWrapperRootView = source.findViewById(R.id.video_wrapper_root);
    // The top bar must be present, whereas the video wrapper root just above may be null.
    target.topbar = Utils.findRequiredView(source, R.id.tv_topbar, "field 'topbar'");
    // Three ids call quickPreviousAnnotationClicked, and each registers a listener only if the
    // layout contains it.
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
    view = source.findViewById(R.id.quick_previous_annotation_landscape_left_side_second);
    if (view != null) {
      previousView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickPreviousAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_previous_annotation);
    if (view != null) {
      previousView3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickPreviousAnnotationClicked();
        }
      });
    }
    // The next-annotation and draw groups below follow the same pattern, three ids each, calling
    // quickNextAnnotationClicked and clickToDrawAnnotation.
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
    view = source.findViewById(R.id.quick_next_annotation_landscape_right_side_second);
    if (view != null) {
      nextView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickNextAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_next_annotation);
    if (view != null) {
      nextView3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickNextAnnotationClicked();
        }
      });
    }
    view = source.findViewById(R.id.quick_draw_annotation_landscape_right_side_first);
    if (view != null) {
      drawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickToDrawAnnotation();
        }
      });
    }
    view = source.findViewById(R.id.quick_draw_annotation_landscape_right_side_second);
    if (view != null) {
      drawView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickToDrawAnnotation();
        }
      });
    }
    view = source.findViewById(R.id.quick_draw_annotation);
    if (view != null) {
      drawView3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickToDrawAnnotation();
        }
      });
    }
    // Both play ids call clickToPlay; a layout may hold either, both or neither of them.
    view = source.findViewById(R.id.play_pause_play);
    if (view != null) {
      playView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickToPlay();
        }
      });
    }
    view = source.findViewById(R.id.quick_play_pause_portrait_middle_play);
    if (view != null) {
      playView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickToPlay();
        }
      });
    }
    // Cancel is required, yet its view reaches no fragment field and is held only in cancelView.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickToCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToCancel();
      }
    });
  }
}
