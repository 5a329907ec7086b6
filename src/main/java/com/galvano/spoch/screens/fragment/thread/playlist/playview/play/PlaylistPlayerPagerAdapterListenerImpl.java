/*
 * Listener for playlist-tab rows: the tapped row becomes the presenter's selected item, and the
 * view is then refreshed.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist.PlaylistPlayerVideosAdapter;

/**
 * A row tapped in the playlist tab becomes the selected item and is played.
 */
final class PlaylistPlayerPagerAdapterListenerImpl implements PlaylistPlayerVideosAdapter.OnActionClickedListener {
    public final PlaylistPlayerFragment fragment;

    PlaylistPlayerPagerAdapterListenerImpl(PlaylistPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClicked(PlaylistContentAdapterItem item, int position) {
        // The presenter is read from the fragment at tap time, so a presenter replaced later is
        // still the one called.
        fragment.presenter.onItemSelected(item);
        fragment.presenter.refreshView();
    }
}
