/*
 * Pairs an autoplay time value with an enabled flag, bound to the JSON keys autoplayTime and
 * isEnabled.
 */
package com.galvano.spoch.models.playbacksettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class AutoplayTime extends BaseModel {
  @SerializedName("autoplayTime")
  private int autoplayTime;
  @SerializedName("isEnabled")
  private boolean isEnabled;

  /**
   * The only constructor, so callers always supply the time and the flag together.
   */
  public AutoplayTime(int time, boolean status) {
    this.autoplayTime = time;
    this.isEnabled = status;
  }

  public int getAutoplayTimer() {
    return autoplayTime;
  }

  public void setAutoplayTime(int autoplayTime) {
    this.autoplayTime = autoplayTime;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }
}
