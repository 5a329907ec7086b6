/*
 * Groups autoplay time entries with their links. Both setters replace the contents of the existing
 * lists rather than swapping in the caller's list objects.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class AutoPlay extends BaseModel {
  @SerializedName("autoplayTimes")
  private ArrayList<AutoplayTime> autoplayTimes = new ArrayList<>();
  @SerializedName("links")
  private List<Link> links = new ArrayList<>();

  public ArrayList<AutoplayTime> getAutoplayTimes() {
    return autoplayTimes;
  }

  public List<Link> getLinks() {
    return links;
  }

  /**
   * Copying before clear keeps the entries when times is the very list returned by
   * getAutoplayTimes, which clearing first would empty. Anyone holding the getter's list sees the
   * new contents.
   */
  public void setAutoplayTimes(ArrayList<AutoplayTime> times) {
    ArrayList<AutoplayTime> copy = new ArrayList<>(times);
    autoplayTimes.clear();
    autoplayTimes.addAll(copy);
  }

  public void setLinks(List<Link> links) {
    List<Link> copy = new ArrayList<>(links);
    this.links.clear();
    this.links.addAll(copy);
  }
}
