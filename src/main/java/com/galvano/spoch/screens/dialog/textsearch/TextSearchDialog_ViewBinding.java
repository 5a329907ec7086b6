/*
 * Binds a TextSearchDialog to its layout. The constructor stores four views in the dialog, one of
 * them a RecyclerViewWithEmptyView, and routes back-view clicks to back through a debounced
 * listener. unbind nulls the fields and detaches that listener.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;
import com.galvano.spoch.R;

public class TextSearchDialog_ViewBinding implements Unbinder {
  private TextSearchDialog target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View backView;

  @UiThread
  public TextSearchDialog_ViewBinding(TextSearchDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the view with this id is not a
    // RecyclerViewWithEmptyView.
    target.mRecyclerVideos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'mRecyclerVideos'", RecyclerViewWithEmptyView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_0496, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutEmptyView = Utils.findRequiredView(source, R.id.separator_view, "field 'mLayoutEmptyView'");
    target.mViewEmptySearchResult = Utils.findRequiredViewAsType(source, R.id.view_empty_search_result, "field 'mViewEmptySearchResult'", TextView.class);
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
    TextSearchDialog target = this.target;
    if (target == null) {
      return;
    }
    // Cleared before anything else so a second unbind returns at the check above.
    this.target = null;

    target.mRecyclerVideos = null;
    target.mProgressBar = null;
    target.mLayoutEmptyView = null;
    target.mViewEmptySearchResult = null;

    // The listener captures the dialog; removing it keeps the back view from holding the dialog.
    backView.setOnClickListener(null);
    backView = null;
  }
}
