/*
 * Binds a RoomMemberDialog to its layout: the constructor stores a RecyclerView and an EditText in
 * the dialog. It wires the cancel and save buttons to debounced listeners, each of which creates a
 * RoomMemberButtonListener with the dialog and an integer: 0 for cancel and 1 for save. unbind
 * nulls both fields and detaches both listeners.
 */
package com.galvano.spoch.screens.dialog.roommember;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class RoomMemberDialog_ViewBinding implements Unbinder {
  private RoomMemberDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public RoomMemberDialog_ViewBinding(RoomMemberDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is missing or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'mRecyclerMember'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'mTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.on_cancel_061c, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new RoomMemberButtonListener(target, 0).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new RoomMemberButtonListener(target, 1).onClick(v);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    RoomMemberDialog target = this.target;
    if (target == null) {
      return;
    }
    // Cleared first so a later unbind call exits early.
    this.target = null;

    target.recyclerView = null;
    target.searchField = null;

    // Removing the listeners drops the captured dialog reference held by these views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
