/*
 * Binds a title TextView and a RecyclerView into a SelectThreadFragment and routes the cancel and
 * done buttons to a BackClickListener, with code 0 for cancel and 1 for done. Neither button is
 * stored on the fragment. The two private fields hold them so that unbind can remove their
 * listeners after clearing the fragment's fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class SelectThreadFragment_ViewBinding implements Unbinder {
  private SelectThreadFragment target;

  private View cancelView;

  private View doneView;

  @UiThread
  public SelectThreadFragment_ViewBinding(final SelectThreadFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mThreadListView'", RecyclerView.class);
    // Because the description names only the method, an error for a missing id points to the
    // handler rather than to a field.
    view = Utils.findRequiredView(source, R.id.select_thread_cancel_button, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new BackClickListener(target, 0).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new BackClickListener(target, 1).onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThreadFragment target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    // Removing the listeners drops the fragment reference that each anonymous listener captured.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
