/*
 * Connects a BaseVideoView to the views inside its layout root and sends eight seek buttons to its
 * two five-second jump methods. The constructor looks up each view by resource id and stores it in
 * a field of the target. Required lookups throw when the id is absent; optional ones leave the
 * field null. Each button that exists gets a debounced click listener, and every button that
 * received one is also kept in a field here. That lets unbind, which may be called only once,
 * detach those listeners and drop every reference to the target.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

public class BaseVideoView_ViewBinding implements Unbinder {
  /**
   * The bound view. The constructor sets it and unbind clears it, and unbind's null check on it is
   * what rejects a second call.
   */
  private BaseVideoView target;

  /**
   * This button is never stored on the target. The field exists only so unbind can remove its
   * listener.
   */
  private View altBack5sView;

  /**
   * Also reachable through target.mNext5Button. This private copy is non-null exactly when a
   * listener was attached.
   */
  private View next5sView;

  /**
   * Non-null only when back_five_sec_button exists in the layout and therefore received a
   * listener.
   */
  private View back5sView;

  /**
   * Like the alt buttons, this button is held only here, so unbind can detach it.
   */
  private View backFrameView;

  private View goBack5SecReplyTabletPortraitView;

  private View goForward5SecReplyTabletPortraitView;

  /**
   * This button is never stored on the target. The field exists only so unbind can remove its
   * listener.
   */
  private View altNext5sView;

  private View nextFrameView;

  /**
   * Touches views, so it must run on the main thread. Fields are assigned in order, so a missing
   * required view throws partway through and leaves the earlier fields already set on the target.
   */
  @UiThread
  public BaseVideoView_ViewBinding(final BaseVideoView target, View source) {
    this.target = target;

    View view;
    // Optional lookup: the field becomes null when the layout lacks this id, so code using
    // mEditedAnnotationArea must null-check it. A view of the wrong type still throws
    // IllegalStateException.
    target.mEditedAnnotationArea = Utils.findOptionalViewAsType(source, R.id.edited_annotation_area, "field 'mEditedAnnotationArea'", ViewGroup.class);
    // Required lookup: it throws IllegalStateException naming the field when the id is missing.
    // Every layout used here must therefore contain video_area, videos_view, zoom_layout_wrapper,
    // progress_bar, control_area, edit_shape_view and tool_resolution_btn.
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideosView = Utils.findRequiredViewAsType(source, R.id.videos_view, "field 'mVideosView'", CustomDualVideosView.class);
    target.mConstraintLayout = Utils.findOptionalViewAsType(source, R.id.constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoom_layout_wrapper, "field 'mZoomLayout'", ZoomLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPlayButton = Utils.findOptionalViewAsType(source, R.id.play_button, "field 'mPlayButton'", ImageView.class);
    // A raw lookup with no type check. mBack5sButton receives null when the button is absent, and
    // in that case no listener is attached.
    view = source.findViewById(R.id.back_five_sec_button);
    target.mBack5sButton = view;
    if (view != null) {
      back5sView = view;
      // The debounced listener ignores further taps until the main thread re-enables clicks, so a
      // quick burst of taps triggers one backward jump instead of several.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoBack5seconds();
        }
      });
    }
    // Mirrors the back button: a raw lookup, the field is null when absent, and a listener is
    // attached only when the view exists.
    view = source.findViewById(R.id.next_five_sec_button);
    target.mNext5Button = view;
    if (view != null) {
      next5sView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoNext5seconds();
        }
      });
    }
    target.mControlArea = Utils.findRequiredViewAsType(source, R.id.control_area, "field 'mControlArea'", ViewGroup.class);
    target.mEditShapeView = Utils.findRequiredViewAsType(source, R.id.edit_shape_view, "field 'mEditShapeView'", EditShapeView.class);
    target.mLayoutButtons = Utils.findOptionalViewAsType(source, R.id.toolbar_buttons, "field 'mLayoutButtons'", ViewGroup.class);
    // Both quick-annotation views are stored unchecked. They are null when absent, and this
    // binding attaches no listener to them.
    target.mQuickNextAnnotation = source.findViewById(R.id.quick_next_annotation);
    target.mQuickPreviousAnnotation = source.findViewById(R.id.quick_previous_annotation);
    target.mImageNextFrame = Utils.findOptionalViewAsType(source, R.id.btn_next_frame, "field 'mImageNextFrame'", ImageView.class);
    target.mImagePreviousFrame = Utils.findOptionalViewAsType(source, R.id.btn_previous_frame, "field 'mImagePreviousFrame'", ImageView.class);
    target.mImageNextFrameGroup = Utils.findOptionalViewAsType(source, R.id.img_next_frame_group, "field 'mImageNextFrameGroup'", ImageView.class);
    target.mImagePreviousFrameGroup = Utils.findOptionalViewAsType(source, R.id.img_previous_frame_group, "field 'mImagePreviousFrameGroup'", ImageView.class);
    target.mImageNextFrameGroup1 = Utils.findOptionalViewAsType(source, R.id.img_next_frame_group_1, "field 'mImageNextFrameGroup1'", ImageView.class);
    target.getmImageNextFrameGroup1Portrait = Utils.findOptionalViewAsType(source, R.id.img_next_frame_group_1_p, "field 'getmImageNextFrameGroup1Portrait'", ImageView.class);
    target.mPreviousFrameAnnotationReplyTabletPortrait = Utils.findOptionalViewAsType(source, R.id.previous_frame_annotation_reply_tab_p, "field 'mPreviousFrameAnnotationReplyTabletPortrait'", ImageView.class);
    view = source.findViewById(R.id.go_back_5_sec_annotation_reply_tab_p);
    // castView passes null through, so an absent button just leaves the field null. An existing
    // view that is not an ImageView throws IllegalStateException instead.
    target.mGoBack5SecAnnotationReplyTabletPortrait = Utils.castView(view, R.id.go_back_5_sec_annotation_reply_tab_p, "field 'mGoBack5SecAnnotationReplyTabletPortrait'", ImageView.class);
    if (view != null) {
      goBack5SecReplyTabletPortraitView = view;
      // The tablet-portrait back control reuses quickGoBack5seconds, so it behaves the same as the
      // regular back button.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoBack5seconds();
        }
      });
    }
    view = source.findViewById(R.id.go_forward_5_sec_annotation_reply_tab_p);
    target.mGoForward5SecAnnotationReplyTabletPortrait = Utils.castView(view, R.id.go_forward_5_sec_annotation_reply_tab_p, "field 'mGoForward5SecAnnotationReplyTabletPortrait'", ImageView.class);
    if (view != null) {
      goForward5SecReplyTabletPortraitView = view;
      // The tablet-portrait forward control reuses quickGoNext5seconds.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoNext5seconds();
        }
      });
    }
    target.mNextFrameAnnotationReplyTabletPortrait = Utils.findOptionalViewAsType(source, R.id.next_frame_annotation_reply_tab_p, "field 'mNextFrameAnnotationReplyTabletPortrait'", ImageView.class);
    target.mImagePreviousFrameGroup1 = Utils.findOptionalViewAsType(source, R.id.img_previous_frame_group_1, "field 'mImagePreviousFrameGroup1'", ImageView.class);
    target.mImagePreviousFrameGroup1Portrait = Utils.findOptionalViewAsType(source, R.id.img_previous_frame_group_1_p, "field 'mImagePreviousFrameGroup1Portrait'", ImageView.class);
    target.mCenterPlayButton = Utils.findOptionalViewAsType(source, R.id.center_play_button, "field 'mCenterPlayButton'", ImageView.class);
    // A required lookup: the resolution selector must exist in every layout bound to
    // BaseVideoView.
    target.mVideoResolutionSelector = Utils.findRequiredViewAsType(source, R.id.tool_resolution_btn, "field 'mVideoResolutionSelector'", VideoResolutionSelector.class);
    // The alt back button is bound only for its click, and its view is not exposed on the target.
    view = source.findViewById(R.id.alt_back_five_sec_button);
    if (view != null) {
      altBack5sView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoBack5seconds();
        }
      });
    }
    // back_frame_button is wired to quickGoBack5seconds, the same handler used by the three other
    // backward buttons.
    view = source.findViewById(R.id.back_frame_button);
    if (view != null) {
      backFrameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoBack5seconds();
        }
      });
    }
    view = source.findViewById(R.id.alt_next_five_sec_button);
    if (view != null) {
      altNext5sView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoNext5seconds();
        }
      });
    }
    // next_frame_button is wired to quickGoNext5seconds, the same handler used by the three other
    // forward buttons.
    view = source.findViewById(R.id.next_frame_button);
    if (view != null) {
      nextFrameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.quickGoNext5seconds();
        }
      });
    }
  }

  /**
   * Clears this.target first, so a second call throws IllegalStateException instead of running
   * again. It then nulls every view field on the target. Finally it detaches the listeners,
   * because each anonymous listener captures the target and would otherwise keep it reachable from
   * the views.
   */
  @Override
  public void unbind() {
    BaseVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditedAnnotationArea = null;
    target.mVideoArea = null;
    target.mVideosView = null;
    target.mConstraintLayout = null;
    target.mZoomLayout = null;
    target.mProgressBar = null;
    target.mPlayButton = null;
    target.mBack5sButton = null;
    target.mNext5Button = null;
    target.mControlArea = null;
    target.mEditShapeView = null;
    target.mLayoutButtons = null;
    target.mQuickNextAnnotation = null;
    target.mQuickPreviousAnnotation = null;
    target.mImageNextFrame = null;
    target.mImagePreviousFrame = null;
    target.mImageNextFrameGroup = null;
    target.mImagePreviousFrameGroup = null;
    target.mImageNextFrameGroup1 = null;
    target.getmImageNextFrameGroup1Portrait = null;
    target.mPreviousFrameAnnotationReplyTabletPortrait = null;
    target.mGoBack5SecAnnotationReplyTabletPortrait = null;
    target.mGoForward5SecAnnotationReplyTabletPortrait = null;
    target.mNextFrameAnnotationReplyTabletPortrait = null;
    target.mImagePreviousFrameGroup1 = null;
    target.mImagePreviousFrameGroup1Portrait = null;
    target.mCenterPlayButton = null;
    target.mVideoResolutionSelector = null;

    // A listener field is null when its button was missing from the layout. The check avoids
    // calling setOnClickListener on null and leaves only the buttons that were wired to be
    // cleared.
    if (altBack5sView != null) {
      altBack5sView.setOnClickListener(null);
      altBack5sView = null;
    }
    if (back5sView != null) {
      back5sView.setOnClickListener(null);
      back5sView = null;
    }
    if (altNext5sView != null) {
      altNext5sView.setOnClickListener(null);
      altNext5sView = null;
    }
    if (next5sView != null) {
      next5sView.setOnClickListener(null);
      next5sView = null;
    }
    if (backFrameView != null) {
      backFrameView.setOnClickListener(null);
      backFrameView = null;
    }
    if (goBack5SecReplyTabletPortraitView != null) {
      goBack5SecReplyTabletPortraitView.setOnClickListener(null);
      goBack5SecReplyTabletPortraitView = null;
    }
    if (goForward5SecReplyTabletPortraitView != null) {
      goForward5SecReplyTabletPortraitView.setOnClickListener(null);
      goForward5SecReplyTabletPortraitView = null;
    }
    if (nextFrameView != null) {
      nextFrameView.setOnClickListener(null);
      nextFrameView = null;
    }
  }
}
