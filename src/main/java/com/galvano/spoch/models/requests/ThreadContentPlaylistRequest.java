/*
 * Wraps a playlist's thread totals as playlist-typed thread content for a request body, with the
 * totals serialized under threads.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.threads.Content;
import com.galvano.spoch.models.threads.PlaylistThreadsTotal;
import com.galvano.spoch.models.threads.ThreadContentType;

public class ThreadContentPlaylistRequest extends Content {
    @SerializedName("threads")
    private PlaylistThreadsTotalRequest threadsTotalRequest;


    /**
     * Sets the inherited type to Playlist, then converts the given totals into their request form.
     */
    public ThreadContentPlaylistRequest(PlaylistThreadsTotal playlistThreadsTotal) {
        type = ThreadContentType.Playlist;
        threadsTotalRequest = new PlaylistThreadsTotalRequest(playlistThreadsTotal);
    }

    public PlaylistThreadsTotalRequest getThreadsTotalRequest() {
        return threadsTotalRequest;
    }

    /**
     * Replaces only the converted totals; the type set in the constructor stays Playlist.
     */
    public void setThreadsTotalRequest(PlaylistThreadsTotalRequest threadsTotalRequest) {
        this.threadsTotalRequest = threadsTotalRequest;
    }

}
