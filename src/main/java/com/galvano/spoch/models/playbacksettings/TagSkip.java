/*
 * Holds the auto-skip flag and a list of skip time entries bound to the JSON keys
 * isAutoSkipEnabled and skipTimes.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;

public class TagSkip extends BaseModel {
  @SerializedName("isAutoSkipEnabled")
  private boolean isAutoSkipEnabled;

  @SerializedName("skipTimes")
  private ArrayList<TagSkipTime> skipTimes = new ArrayList<>();

  public ArrayList<TagSkipTime> getSkipTimes() {
    return skipTimes;
  }

  public boolean isAutoSkipEnabled() {
    return isAutoSkipEnabled;
  }

  public void setAutoSkipEnabled(boolean autoSkipEnabled) {
    isAutoSkipEnabled = autoSkipEnabled;
  }

  /**
   * Same copy-then-replace as AutoPlay's setters: copying first keeps the entries when skipTime is
   * the list from getSkipTimes, and the field keeps its own list object. A null argument throws
   * before anything is cleared.
   */
  public void setSkipTimes(ArrayList<TagSkipTime> skipTime) {
    ArrayList<TagSkipTime> copy = new ArrayList<>(skipTime);
    skipTimes.clear();
    skipTimes.addAll(copy);
  }
}
