/*
 * Holds the fragment; the adapter casts its load-more listener to this type to reach the
 * fragment's presenter when fetching the next page.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.spoch.screens.fragment.home.OnNeedLoadMoreListener;

class PlaylistLoadMoreListener implements OnNeedLoadMoreListener {
    public final SelectPlaylistFragment fragment;

    public PlaylistLoadMoreListener(SelectPlaylistFragment fragment) {
        this.fragment = fragment;
    }
}
