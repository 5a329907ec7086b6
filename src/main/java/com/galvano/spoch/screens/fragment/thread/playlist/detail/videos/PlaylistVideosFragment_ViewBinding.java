/*
 * Connects a PlaylistVideosFragment to its list. The constructor finds the RecyclerView with id
 * recycler_view under source and stores it in mRecyclerView, and unbind clears that field again.
 * Calling unbind a second time throws IllegalStateException, because target is nulled on the first
 * call.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PlaylistVideosFragment_ViewBinding implements Unbinder {
  private PlaylistVideosFragment target;

  @UiThread
  public PlaylistVideosFragment_ViewBinding(PlaylistVideosFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
