/*
 * Bundles one PlaylistContentItem with one UserAppSettings so they travel as a single object. It
 * carries no Gson annotations and has only a two-argument constructor, which stores both
 * references as given, null included; the setters can replace either one later.
 */
package com.galvano.spoch.models.threads;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;

public class UserPlaylistContentItem extends BaseModel {

  public UserPlaylistContentItem(PlaylistContentItem playlistContentItem, UserAppSettings userAppSettings) {
    this.playlistContentItem = playlistContentItem;
    this.userAppSettings = userAppSettings;
  }

  private com.galvano.spoch.models.threads.PlaylistContentItem playlistContentItem;
  private UserAppSettings userAppSettings;

  public com.galvano.spoch.models.threads.PlaylistContentItem getPlaylistContentItem() {
    return playlistContentItem;
  }

  public UserAppSettings getUserAppSettings() {
    return userAppSettings;
  }

  public void setPlaylistContentItem(PlaylistContentItem playlistContentItem) {
    this.playlistContentItem = playlistContentItem;
  }

  public void setUserAppSettings(UserAppSettings userAppSettings) {
    this.userAppSettings = userAppSettings;
  }
}
