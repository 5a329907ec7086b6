/*
 * Consumer of meeting-mode values that switches the fragment's adapter edit mode and rebinds every
 * row. The adapter also holds one of these as its click callback.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import io.reactivex.functions.Consumer;

public final class PlaylistVideosRefresher implements Consumer<Boolean>, PlaylistVideosAdapter.OnClickListener
{
    public final PlaylistVideosFragment fragment;

    public PlaylistVideosRefresher( PlaylistVideosFragment fragment )
    {

        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean bool )
    {
        fragment.mAdapter.setEditMode(bool);
        fragment.mAdapter.notifyDataSetChanged();
    }
}
