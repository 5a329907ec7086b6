/*
 * Wraps a playlist content item with an expanded flag for display. Equality and hash delegate to
 * the wrapped item, so the flag does not affect identity. Two wrappers of equal items count as the
 * same entry even if only one is expanded.
 */
package com.galvano.spoch.models.adapter;

import com.galvano.spoch.models.threads.PlaylistContentItem;

import java.io.Serializable;

public class PlaylistContentAdapterItem implements Serializable
{
    private PlaylistContentItem playlistContentItem;
    private boolean isExtended;

    public PlaylistContentAdapterItem(PlaylistContentItem playlistContentItem)
    {
        this.playlistContentItem = playlistContentItem;
        this.isExtended = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaylistContentAdapterItem)) return false;
        PlaylistContentAdapterItem that = (PlaylistContentAdapterItem) o;
        // Calls equals on this side's wrapped item, so that item must be non-null; the other
        // side's item may be null.
        return getPlaylistContentItem().equals(that.getPlaylistContentItem());
    }

    public PlaylistContentItem getPlaylistContentItem() {
        return playlistContentItem;
    }

    @Override
    public int hashCode() {

        return getPlaylistContentItem().hashCode();
    }

    public boolean isExtended() {
        return isExtended;
    }

    public void setExtended(boolean extended) {
        isExtended = extended;
    }

    public void setPlaylistContentItem(PlaylistContentItem playlistContentItem) {
        this.playlistContentItem = playlistContentItem;
    }
}
