/*
 * Sets PopupMenuPauseTimerFragment's two button fields and its list field from the inflated dialog
 * layout by id. A lookup fails if its view is missing, or if the list view is not a RecyclerView.
 * unbind nulls all three fields and the stored target.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PopupMenuPauseTimerFragment_ViewBinding implements Unbinder {
  private PopupMenuPauseTimerFragment target;

  @UiThread
  public PopupMenuPauseTimerFragment_ViewBinding(PopupMenuPauseTimerFragment target, View source) {
    this.target = target;

    target.mCancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton'");
    target.mDoneButton = Utils.findRequiredView(source, R.id.done_button, "field 'mDoneButton'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pause_timer_item_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuPauseTimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.mCancelButton = null;
    target.mDoneButton = null;
    target.mRecyclerView = null;
  }
}
