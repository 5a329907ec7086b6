/*
 * Top-level container for a user's application settings. It maps the JSON keys notifications,
 * playback, editor and userInterface to their nested models, alongside the links list. It only
 * stores and returns those objects; the nested classes hold the actual values.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.requests.UserInterfaceSettings;
import com.galvano.spoch.models.tags.offsetSettings.EditorParams;

import java.util.ArrayList;
import java.util.List;

public class UserAppSettings extends BaseModel {

  @SerializedName("links")
  private List<Link> links = new ArrayList<>();
  @SerializedName("notifications")
  private NotificationsSettings notifications;
  @SerializedName("playback")
  private PlaybackSetting playbackSetting;
  @SerializedName("editor")
  private EditorParams editorParams;
  @SerializedName("userInterface")
  private UserInterfaceSettings userInterfaceSettings;

  public EditorParams getEditorParams() {
    return editorParams;
  }

  public void setEditorParams(EditorParams editorParams) {
    this.editorParams = editorParams;
  }

  public List<Link> getLinks() {
    return links;
  }

  /**
   * Unlike PlaybackSetting.setLinks, this stores the given list object itself, including null.
   */
  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public NotificationsSettings getNotifications() {
    return notifications;
  }

  public void setNotifications(NotificationsSettings notifications) {
    this.notifications = notifications;
  }

  public PlaybackSetting getPlayback() {
    return playbackSetting;
  }

  public void setPlayback(PlaybackSetting playbackSetting) {
    this.playbackSetting = playbackSetting;
  }

  /**
   * This class has no setter for this field, so it is filled through deserialisation of the
   * userInterface key.
   */
  public UserInterfaceSettings getUserInterfaceSettings() {
    return userInterfaceSettings;
  }

}
