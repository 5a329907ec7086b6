/*
 * Sets and clears the recycler field of HomeLatestFragment; the constructor looks up the view and
 * unbind nulls the field.
 */
package com.galvano.spoch.screens.fragment.home.latest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HomeLatestFragment_ViewBinding implements Unbinder {
  private HomeLatestFragment target;

  @UiThread
  public HomeLatestFragment_ViewBinding(HomeLatestFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent from the inflated layout or is not a RecyclerView.
    target.mLatestRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_latest, "field 'mLatestRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLatestFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLatestRecycler = null;
  }
}
