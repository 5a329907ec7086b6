/*
 * Connects a LocalVideosSAFFragment to its layout. The constructor finds the list, the empty and
 * selected-video containers, the merge-option controls, the total count text, the next button and
 * the title area in source, and stores them in the fragment's fields. It then attaches debounced
 * click listeners that forward to the fragment's next, add-video and cancel handlers, with two
 * separate add-video views both calling onClickToSelectVideoFromGallery. unbind nulls every field
 * it set, removes all four listeners, and throws if called a second time.
 */
package com.galvano.spoch.screens.fragment.storageaccessfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.RecyclerViewEmptySupport;

public class LocalVideosSAFFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
   * call.
   */
  private LocalVideosSAFFragment target;

  /**
   * Each of these four views is kept only so unbind can remove the click listener it was given.
   */
  private View viewNext;

  private View viewAddVideo;

  private View viewBottomAddVideo;

  private View viewCancel;

  @UiThread
  public LocalVideosSAFFragment_ViewBinding(final LocalVideosSAFFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has a different type; the quoted
    // text names the field or method in that failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_local_videos_listvideo, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_local_videos_no_video_selected, "field 'emptyView'", LinearLayout.class);
    target.hasVideoView = Utils.findRequiredViewAsType(source, R.id.layout_local_videos_has_selected_video, "field 'hasVideoView'", RelativeLayout.class);
    target.mergeOptionView = Utils.findRequiredView(source, R.id.view_local_videos_merge_option, "field 'mergeOptionView'");
    target.mergeOptionTitle = Utils.findRequiredViewAsType(source, R.id.textview_local_videos_merge_enable_title, "field 'mergeOptionTitle'", TextView.class);
    target.mergeOptionDes = Utils.findRequiredViewAsType(source, R.id.textview_local_videos_merge_enable_des, "field 'mergeOptionDes'", TextView.class);
    target.mTotalSelectedVideos = Utils.findRequiredViewAsType(source, R.id.textview_local_videos_bottom_total, "field 'mTotalSelectedVideos'", TextView.class);
    target.mergeOptionSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_button_local_videos_merge_enable, "field 'mergeOptionSwitch'", SwitchMaterial.class);
    target.mergeOptionOverlay = Utils.findRequiredView(source, R.id.vew_local_videos_merge_overlay, "field 'mergeOptionOverlay'");
    // This view serves both as the mNextButton field and as the click source for onNextClicked, so
    // it is stored in two places.
    view = Utils.findRequiredView(source, R.id.textview_local_videos_next, "field 'mNextButton' and method 'onNextClicked'");
    target.mNextButton = view;
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked(v);
      }
    });
    target.mTitleArea = Utils.findRequiredView(source, R.id.layout_local_videos_title_area, "field 'mTitleArea'");
    // The top and bottom add-video views get separate listener objects that call the same handler
    // with no argument, so either one starts gallery selection.
    view = Utils.findRequiredView(source, R.id.textview_local_videos_add_video, "method 'onClickToSelectVideoFromGallery'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToSelectVideoFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_local_videos_bottom_add_video, "method 'onClickToSelectVideoFromGallery'");
    viewBottomAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToSelectVideoFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_local_videos_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideosSAFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.hasVideoView = null;
    target.mergeOptionView = null;
    target.mergeOptionTitle = null;
    target.mergeOptionDes = null;
    target.mTotalSelectedVideos = null;
    target.mergeOptionSwitch = null;
    target.mergeOptionOverlay = null;
    target.mNextButton = null;
    target.mTitleArea = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewBottomAddVideo.setOnClickListener(null);
    viewBottomAddVideo = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
