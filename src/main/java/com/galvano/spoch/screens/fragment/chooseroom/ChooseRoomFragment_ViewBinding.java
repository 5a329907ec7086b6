package com.galvano.spoch.screens.fragment.chooseroom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChooseRoomFragment's search box and room list, and wires the save, cancel and add
 * handlers.
 */
public class ChooseRoomFragment_ViewBinding implements Unbinder {
  private ChooseRoomFragment target;

  private View saveView;

  private View cancelView;

  private View addView;

  @UiThread
  public ChooseRoomFragment_ViewBinding(ChooseRoomFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextSearch = Utils.d(source, 2131362202, "field 'mEditTextSearch'", EditText.class);
    target.mRecyclerRoom = Utils.d(source, 2131362978, "field 'mRecyclerRoom'", RecyclerView.class);
    // Save and cancel are fields on target and are also stored privately here. unbind nulls the
    // target fields before it detaches the listeners, so it needs this copy.
    view = Utils.findRequiredView(source, 2131363226, "field 'mSaveButton' and method 'save'");
    target.mSaveButton = Utils.a(view, 2131363226, "field 'mSaveButton'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363225, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = Utils.a(view, 2131363225, "field 'mCancelButton'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancel(v);
      }
    });
    // add is reached only through its click listener. No field on target refers to it.
    view = Utils.findRequiredView(source, 2131363224, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.add(v);
      }
    });
  }

  /**
   * Overrides must call super. Repeat calls return early because target is cleared first.
   */
  @CallSuper
  @Override public void unbind() {
    ChooseRoomFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.mEditTextSearch = null;
    target.mRecyclerRoom = null;
    target.mSaveButton = null;
    target.mCancelButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
