/*
 * Per-row listener created in bindThreadItem that passes a row's action click to the adapter's
 * actionListener. The field is read at click time, so a listener set after binding is still
 * reached.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;

class PlaylistRowActionForwarder implements EditPlaylistVideosAdapter.OnActionClickedListener {
  public final EditPlaylistThreadItemHolder holder;
  
  public final EditPlaylistVideosAdapter adapter;
  
  public PlaylistRowActionForwarder(EditPlaylistVideosAdapter adapter, EditPlaylistThreadItemHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  @Override
  public final void onActionClicked(PlaylistContentAdapterItem item) {
    if (this.adapter.actionListener != null)
      this.adapter.actionListener.onActionClicked(item); 
  }
}
