/*
 * Combines the autoplay and tag skip settings with the links returned alongside them; the JSON key
 * autoplay fills the autoPlay field.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class PlaybackSetting extends BaseModel {
  @SerializedName("autoplay")
  private AutoPlay autoPlay;
  @SerializedName("links")
  private List<Link> links = new ArrayList<>();
  @SerializedName("tagSkip")
  private TagSkip tagSkip;

  public AutoPlay getAutoPlay() {
    return autoPlay;
  }

  public List<Link> getLinks() {
    return links;
  }

  public TagSkip getTagSkip() {
    return tagSkip;
  }

  public void setAutoPlay(AutoPlay autoPlay) {
    this.autoPlay = autoPlay;
  }

  /**
   * A null argument is ignored and the current links stay. Otherwise the contents are copied first
   * and then replaced in place, so passing getLinks() itself keeps its entries.
   */
  public void setLinks(List<Link> links) {
    if (links != null) {
      List<Link> copy = new ArrayList<>(links);
      this.links.clear();
      this.links.addAll(copy);
    }
  }

  public void setTagSkip(TagSkip tagSkip) {
    this.tagSkip = tagSkip;
  }
}
