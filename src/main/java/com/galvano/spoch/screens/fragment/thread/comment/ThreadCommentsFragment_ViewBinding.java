/*
 * ButterKnife binder that fills ThreadCommentsFragment's comment list, return-to-top view and
 * empty-state text from the layout, each with a required typed lookup, and nulls them in unbind.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class ThreadCommentsFragment_ViewBinding implements Unbinder {
  private ThreadCommentsFragment target;

  @UiThread
  public ThreadCommentsFragment_ViewBinding(ThreadCommentsFragment target, View source) {
    this.target = target;

    target.commentsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_04b9, "field 'mRecyclerView'", RecyclerView.class);
    // returnToTopView and emptyView must both be TextView instances, or the lookup throws an
    // IllegalStateException.
    target.returnToTopView = Utils.findRequiredViewAsType(source, R.id.return_to_top_button, "field 'mReturnToTopButton'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'mCommentsEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreadCommentsFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsList = null;
    target.returnToTopView = null;
    target.emptyView = null;
  }
}
