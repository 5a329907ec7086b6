/*
 * Binds and releases the playlist RecyclerView field of HomePlaylistFragment; the constructor
 * assigns it and unbind sets it back to null.
 */
package com.galvano.spoch.screens.fragment.home.playlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class HomePlaylistFragment_ViewBinding implements Unbinder {
  private HomePlaylistFragment target;

  @UiThread
  public HomePlaylistFragment_ViewBinding(HomePlaylistFragment target, View source) {
    this.target = target;

    // The lookup fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.mPlaylistRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_home_playlist, "field 'mPlaylistRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlaylistFragment target = this.target;
    // The target is cleared on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaylistRecycler = null;
  }
}
