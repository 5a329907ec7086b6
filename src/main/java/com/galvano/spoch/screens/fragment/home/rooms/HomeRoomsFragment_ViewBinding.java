/*
 * Binds the three views of HomeRoomsFragment and routes taps on the sort label to
 * onSortOptionClicked. unbind nulls the fields and removes the click listener, so the view no
 * longer holds the fragment.
 */
package com.galvano.spoch.screens.fragment.home.rooms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HomeRoomsFragment_ViewBinding implements Unbinder {
  private HomeRoomsFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View sortByClickView;

  @UiThread
  public HomeRoomsFragment_ViewBinding(HomeRoomsFragment target, View source) {
    this.target = target;

    target.mSortByArea = Utils.findRequiredView(source, R.id.linearlayout_sortby_home_room, "field 'mSortByArea'");
    View view;
    // One lookup serves both the mSortByText field and the click handler, so a missing id fails
    // once and names both uses.
    view = Utils.findRequiredView(source, R.id.textview_sortby_home_room, "field 'mSortByText' and method 'onSortOptionClicked'");
    target.mSortByText = Utils.castView(view, R.id.textview_sortby_home_room, "field 'mSortByText'", TextView.class);
    sortByClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so the sort dialog is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortOptionClicked(clickedView);
      }
    });
    target.mRoomsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_rooms, "field 'mRoomsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRoomsFragment target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortByArea = null;
    target.mSortByText = null;
    target.mRoomsRecycler = null;

    // Removing the listener drops the anonymous class's reference to the fragment before the field
    // is cleared.
    sortByClickView.setOnClickListener(null);
    sortByClickView = null;
  }
}
