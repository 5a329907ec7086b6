/*
 * ButterKnife binder that stores RoomFragment's single RecyclerView from the inflated layout and
 * clears it in unbind.
 */
package com.galvano.spoch.screens.fragment.room;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  @UiThread
  public RoomFragment_ViewBinding(RoomFragment target, View source) {
    this.target = target;

    // The quoted name only appears in the exception thrown when recycler_video is missing or not a
    // RecyclerView; it does not choose the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'mRecyclerVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
