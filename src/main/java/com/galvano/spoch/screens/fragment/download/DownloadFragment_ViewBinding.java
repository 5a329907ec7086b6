/*
 * Fills a DownloadFragment's status text field and thread list field with views looked up in its
 * inflated layout, failing at once if either view is missing or of the wrong type; unbind nulls
 * both fields and this binder's own reference.
 */
package com.galvano.spoch.screens.fragment.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
    target.mRecyclerThread = Utils.findRequiredViewAsType(source, R.id.recycler_thread, "field 'mRecyclerThread'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStatus = null;
    target.mRecyclerThread = null;
  }
}
