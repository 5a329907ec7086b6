/*
 * Binds a ChooseRoomFragment to its layout: the constructor fills four fields and attaches
 * debounced listeners to the save, cancel and add views. Each listener forwards the click to a
 * newly built ChooseRoomClickListener that receives the fragment and an integer. unbind nulls the
 * fields and removes the three listeners.
 */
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
import com.galvano.spoch.R;

public class ChooseRoomFragment_ViewBinding implements Unbinder {
  private ChooseRoomFragment target;

  /**
   * Private handles used only by unbind; save and cancel are also stored in the fragment as
   * TextViews, while add is not.
   */
  private View saveView;

  private View cancelView;

  private View addView;

  @UiThread
  public ChooseRoomFragment_ViewBinding(ChooseRoomFragment target, View source) {
    this.target = target;

    View view;
    target.searchField = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'mEditTextSearch'", EditText.class);
    target.roomsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_room, "field 'mRecyclerRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_button_059a, "field 'mSaveButton' and method 'save'");
    // The found view is cast once for the field and kept uncast for the listener; castView throws
    // IllegalStateException if it is not a TextView.
    target.doneButton = Utils.castView(view, R.id.save_button_059a, "field 'mSaveButton'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Save passes 1, while cancel (bound next) passes 0 and add passes 2, so the binding order
        // does not follow the integer order.
        new ChooseRoomClickListener(target, 1).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button_0599, "field 'mCancelButton' and method 'cancel'");
    target.closeButton = Utils.castView(view, R.id.cancel_button_0599, "field 'mCancelButton'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new ChooseRoomClickListener(target, 0).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_0598, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        new ChooseRoomClickListener(target, 2).onClick(v);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    ChooseRoomFragment target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target first makes repeated unbind calls return early.
    this.target = null;

    target.searchField = null;
    target.roomsRecyclerView = null;
    target.doneButton = null;
    target.closeButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
