package com.galvano.spoch.screens.fragment.thread.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the comment list, the return-to-top label and the empty-comments label. unbind must null
 * all three.
 */
public class ThreadCommentsFragment_ViewBinding implements Unbinder {
  private ThreadCommentsFragment target;

  @UiThread
  public ThreadCommentsFragment_ViewBinding(ThreadCommentsFragment target, View source) {
    this.target = target;

    target.commentsList = Utils.findRequiredViewAsType(source, 2131363001, "field 'mRecyclerView'", RecyclerView.class);
    target.returnToTopView = Utils.findRequiredViewAsType(source, 2131363541, "field 'mReturnToTopButton'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, 2131363491, "field 'mCommentsEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreadCommentsFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsList = null;
    target.returnToTopView = null;
    target.emptyView = null;
  }
}
