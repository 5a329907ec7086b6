/*
 * Wires an EditPlaylistFragment to its player holder, title, thread list and two buttons. The save
 * button is stored as doneButton, and its clicks call target.onSave. The edit_playlist_cancel view
 * is not kept as a field, but its clicks call target.onCancel. The binding keeps both button views
 * so unbind can detach their listeners after nulling the fragment's fields. A second unbind
 * throws.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class EditPlaylistFragment_ViewBinding implements Unbinder {
  private EditPlaylistFragment target;

  private View saveView;

  private View cancelView;

  @UiThread
  public EditPlaylistFragment_ViewBinding(final EditPlaylistFragment target, View source) {
    this.target = target;

    target.mPlayerHolder = Utils.findRequiredViewAsType(source, R.id.player_holder, "field 'mPlayerHolder'", FrameLayout.class);
    // The save view is looked up once, stored as doneButton after a TextView cast, and given the
    // onSave handler.
    View view = Utils.findRequiredView(source, R.id.save, "field 'mTextSave' and method 'onSave'");
    target.doneButton = Utils.castView(view, R.id.save, "field 'mTextSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler calls the fragment directly. The anonymous class holds target, which is why
        // unbind removes this listener.
        target.onSave(v);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.edit_playlist_title, "field 'mTextTitle'", TextView.class);
    target.mThreadListView = Utils.findRequiredViewAsType(source, R.id.edit_playlist_thread_list, "field 'mThreadListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_playlist_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPlaylistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerHolder = null;
    target.doneButton = null;
    target.mTextTitle = null;
    target.mThreadListView = null;

    // Without this, the save and cancel views would keep the fragment reachable through their
    // click handlers.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
