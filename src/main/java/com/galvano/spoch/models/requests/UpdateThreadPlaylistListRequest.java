/*
 * Request body that updates a playlist thread's title, description and content, all fixed at
 * construction.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;

public class UpdateThreadPlaylistListRequest extends BaseModel {
    @SerializedName("title") final String title;
    @SerializedName("description") final String description;
    @SerializedName("content") final ThreadContentPlaylistRequest content;


    /**
     * Only the playlist's thread totals are carried over, wrapped as Playlist-typed content. A
     * null playlist throws NullPointerException here.
     */
    public UpdateThreadPlaylistListRequest(String title, String description, ThreadContentPlaylist threadContentPlaylist) {
        this.title = title;
        this.description = description;
        this.content = new ThreadContentPlaylistRequest(threadContentPlaylist.getPlaylistThreadsTotal());
    }
}
