/*
 * On the two-column tablet grid, playlist rows (view type 1) take one column. Every other type,
 * such as the empty and loading rows, spans both columns.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import androidx.recyclerview.widget.GridLayoutManager;

class PlaylistGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SelectPlaylistFragment fragment;

    public PlaylistGridSpanSizeLookup(SelectPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (this.fragment.adapter.getItemViewType(position) != 1) {
            return 2;
        }
        return 1;
    }
}
