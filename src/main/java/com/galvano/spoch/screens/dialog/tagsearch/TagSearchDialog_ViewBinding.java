/*
 * Binds a TagSearchDialog to its layout. Six views go into the dialog's fields, and two tab rows
 * plus a back view get debounced listeners that call onTabTagClicked, inTabTimeClicked and back
 * with the clicked view. unbind clears those fields, detaches the three listeners and drops its
 * own references, so it needs the constructor to have completed.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class TagSearchDialog_ViewBinding implements Unbinder {
  private TagSearchDialog target;

  /**
   * Private copies of the three clickable views, which the dialog never receives; unbind uses them
   * to remove the listeners.
   */
  private View tabTagView;

  private View tabTimeView;

  private View backView;

  @UiThread
  public TagSearchDialog_ViewBinding(TagSearchDialog target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_0496, "field 'mProgressBar'", ProgressBar.class);
    // The two tab indicators are bound as plain Views, so any view type with these ids satisfies
    // the lookup.
    target.mTabTagIndicator = Utils.findRequiredView(source, R.id.tab_tag_indicator, "field 'mTabTagIndicator'");
    target.mTabTimeIndicator = Utils.findRequiredView(source, R.id.tab_time_indicator, "field 'mTabTimeIndicator'");
    target.mTagVideos = Utils.findRequiredViewAsType(source, R.id.tag_videos, "field 'mTagVideos'", RecyclerView.class);
    target.mLayoutEmptyView = Utils.findRequiredView(source, R.id.separator_view, "field 'mLayoutEmptyView'");
    // Typed lookup: throws IllegalStateException naming the description if this view is not a
    // TextView.
    target.mViewEmptyTagSearch = Utils.findRequiredViewAsType(source, R.id.view_empty_tag_search, "field 'mViewEmptyTagSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_row, "method 'onTabTagClicked'");
    tabTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTabTagClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_row_0353, "method 'inTabTimeClicked'");
    tabTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.inTabTimeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    TagSearchDialog target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target first turns any repeat unbind into a no-op.
    this.target = null;

    target.mProgressBar = null;
    target.mTabTagIndicator = null;
    target.mTabTimeIndicator = null;
    target.mTagVideos = null;
    target.mLayoutEmptyView = null;
    target.mViewEmptyTagSearch = null;

    // Each listener captures the dialog, so clearing it prevents these views from retaining the
    // dialog.
    tabTagView.setOnClickListener(null);
    tabTagView = null;
    tabTimeView.setOnClickListener(null);
    tabTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
