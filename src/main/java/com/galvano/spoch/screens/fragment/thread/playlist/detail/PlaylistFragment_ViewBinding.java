/*
 * Binds the playlist detail screen's refresh layout, app bar, header container, tab layout and
 * pager into a PlaylistFragment, and nulls the same five fields on unbind. No listeners are set.
 * Each lookup throws IllegalStateException, naming its description string, if the id is missing or
 * the view has another type.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public class PlaylistFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; null after unbind, which makes any later unbind throw.
   */
  private PlaylistFragment target;

  @UiThread
  public PlaylistFragment_ViewBinding(PlaylistFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.playlist_swipe_layout, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.playlist_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.playlist_header_holder, "field 'mThreadHeaderContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.five_tabs_playlist, "field 'mTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.playlist_page_holder, "field 'mViewPager'", SwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistFragment target = this.target;
    // Guards against a repeated unbind by throwing when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The five fields are nulled in the order they were bound.
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.headerContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
