/*
 * Binds the required RecyclerView with id threads_list into TabPlaylistFragment.recyclerView, and
 * clears it on unbind. A missing view, or one that is not a RecyclerView, makes construction throw
 * IllegalStateException.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TabPlaylistFragment_ViewBinding implements Unbinder {
  private TabPlaylistFragment target;

  @UiThread
  public TabPlaylistFragment_ViewBinding(TabPlaylistFragment target, View source) {
    this.target = target;

    // The quoted label is used only in the error message when the lookup or cast fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.threads_list, "field 'mThreadListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabPlaylistFragment target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
