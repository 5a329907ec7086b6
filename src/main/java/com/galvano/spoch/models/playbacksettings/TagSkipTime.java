/*
 * Pairs a tag skip time value with an enabled flag, bound to the JSON keys tagSkipTime and
 * isEnabled. Only the implicit no-argument constructor exists, so the fields start as 0 and false.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TagSkipTime extends BaseModel {
  @SerializedName("tagSkipTime")
  private int tagSkipTime;
  @SerializedName("isEnabled")
  private boolean isEnabled;

  public int getTagSkipTime() {
    return tagSkipTime;
  }

  public void setTagSkipTime(int tagSkipTime) {
    this.tagSkipTime = tagSkipTime;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }
}
