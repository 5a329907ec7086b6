/*
 * Gson model for a thread item's expected and actual viewer counts; both are primitive ints, so a
 * key missing from the JSON leaves 0 rather than null.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class ThreadItemStat extends BaseModel {
  @SerializedName("expectedViewers")
  private int expectedViewers;

  @SerializedName("viewers")
  private int viewers;

  public int getExpectedViewers() {
    return expectedViewers;
  }

  public int getViewers() {
    return viewers;
  }

  public void setExpectedViewers(int expectedViewers) {
    this.expectedViewers = expectedViewers;
  }

  public void setViewers(int viewers) {
    this.viewers = viewers;
  }
}
