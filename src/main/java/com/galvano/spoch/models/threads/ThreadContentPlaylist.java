/*
 * Gson model for playlist-type thread content, holding a PlaylistThreadsTotal under the JSON key
 * threads and a list of thumbnails. Both constructors set the inherited type to Playlist and
 * create the threads total, either from a given thread list or with its no-argument constructor.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Thumbnail;

import java.util.ArrayList;
import java.util.List;

public class ThreadContentPlaylist extends Content {
  public ThreadContentPlaylist(List<Thread> threadList) {
    this.type = ThreadContentType.Playlist;
    this.playlistThreadsTotal = new PlaylistThreadsTotal(threadList);
  }

  public ThreadContentPlaylist() {
    this.type = ThreadContentType.Playlist;
    this.playlistThreadsTotal = new PlaylistThreadsTotal();
  }

  @SerializedName("threads")
  PlaylistThreadsTotal playlistThreadsTotal;

  /**
   * Starts as an empty list, so an object built by either constructor, or parsed from JSON without
   * thumbnails, returns a non-null list.
   */
  @SerializedName("thumbnails")
  List<Thumbnail> thumbnails = new ArrayList<>();

  public PlaylistThreadsTotal getPlaylistThreadsTotal() {
    return playlistThreadsTotal;
  }

  public List<Thumbnail> getThumbnails() {
    return thumbnails;
  }

  public void setPlaylistThreadsTotal(PlaylistThreadsTotal playlistThreadsTotal) {
    this.playlistThreadsTotal = playlistThreadsTotal;
  }

  public void setThumbnails(List<Thumbnail> thumbnails) {
    this.thumbnails = thumbnails;
  }
}
