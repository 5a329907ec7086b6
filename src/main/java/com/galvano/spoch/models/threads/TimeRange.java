/*
 * Gson model for a span given by start and duration as Doubles, both null until set; type has no
 * SerializedName and the constructor sets it to offset.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TimeRange extends BaseModel {

  @SerializedName("duration")
  protected Double duration;

  @SerializedName("start")
  protected Double start;

  public String type;

  public TimeRange() {
    this.type = "offset";
  }

  public Double getDuration() {
    return duration;
  }

  public Double getStart() {
    return start;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public void setStart(Double start) {
    this.start = start;
  }

  /**
   * Start begins at 0.0 instead of null; duration stays null and type is offset from the parent
   * constructor.
   */
  public static class DefaultTimeRange extends TimeRange {
    public DefaultTimeRange() {
      this.start = 0.0;
    }
  }
}
