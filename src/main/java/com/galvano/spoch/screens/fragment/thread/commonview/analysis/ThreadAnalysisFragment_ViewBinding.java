/*
 * ButterKnife binder that stores ThreadAnalysisFragment's single RecyclerView from the inflated
 * layout and clears it in unbind.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class ThreadAnalysisFragment_ViewBinding implements Unbinder {
  private ThreadAnalysisFragment target;

  @UiThread
  public ThreadAnalysisFragment_ViewBinding(ThreadAnalysisFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted description in the message, if
    // recycler_view_04af is absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_04af, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThreadAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
