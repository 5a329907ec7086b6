/*
 * A row holder for playable playlist items that keeps its own action listener, which the adapter
 * sets on bind and calls on a header tap.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.view.View;


import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder;

public class PlaylistPlayerThreadItemHolder extends PlaylistThreadItemHolder {

    public PlaylistPlayerVideosAdapter.OnActionClickedListener actionListener;

    public PlaylistPlayerThreadItemHolder (View v) {
        super(v);
    }
}
