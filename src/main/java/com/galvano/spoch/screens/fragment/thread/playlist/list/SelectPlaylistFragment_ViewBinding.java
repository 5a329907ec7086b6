/*
 * Wires a SelectPlaylistFragment to its title, its list and three buttons. Each button click
 * builds a new PlaylistClickListener for the fragment and passes it the click. The code is 1 for
 * create_new_button, 2 for cancel and 0 for done. The create button is also stored as messageView.
 * unbind nulls the fragment's fields, then clears the listeners on all three buttons; a second
 * call throws.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class SelectPlaylistFragment_ViewBinding implements Unbinder {
  private SelectPlaylistFragment target;

  /**
   * These three button views are held by the binding so that unbind can remove their click
   * listeners.
   */
  private View createButtonView;

  private View cancelView;

  private View doneView;

  @UiThread
  public SelectPlaylistFragment_ViewBinding(final SelectPlaylistFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.thread_list_view, "field 'mThreadListView'", RecyclerView.class);
    // Looked up once because the view is both a field and a click target; castView then requires
    // it to be a TextView.
    View view = Utils.findRequiredView(source, R.id.create_new_button, "field 'mCreateButton' and method 'onCreateNewPlaylistClicked'");
    target.messageView = Utils.castView(view, R.id.create_new_button, "field 'mCreateButton'", TextView.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click builds its own listener object, and the integer is the only thing that tells
        // the three handlers apart.
        new PlaylistClickListener(target, 1).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new PlaylistClickListener(target, 2).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new PlaylistClickListener(target, 0).onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlaylistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.messageView = null;

    // Clearing the listeners releases the anonymous handlers, which each keep a reference to the
    // fragment.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
