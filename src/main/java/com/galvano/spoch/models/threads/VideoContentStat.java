/*
 * Gson model for per-video activity counts: users drawing and tagging, expected drawers and
 * taggers, and a tag count. ThreadContentVideo holds one of these under its stats key.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class VideoContentStat extends BaseModel {

  /**
   * Every count here is a primitive int, so a key missing from the JSON reads as 0, the same as a
   * real zero.
   */
  @SerializedName("drawingUsers")
  private int drawingUsers;

  @SerializedName("expectedDrawers")
  private int expectedDrawers;

  @SerializedName("expectedTaggers")
  private int expectedTaggers;

  @SerializedName("tagCount")
  private int tagCount;

  @SerializedName("taggingUsers")
  private int taggingUsers;

  public int getDrawingUsers() {
    return drawingUsers;
  }

  public int getExpectedDrawers() {
    return expectedDrawers;
  }

  public int getExpectedTaggers() {
    return expectedTaggers;
  }

  public int getTagCount() {
    return tagCount;
  }

  public int getTaggingUsers() {
    return taggingUsers;
  }

  /**
   * This and the other setters store any int, negative values included, without checks.
   */
  public void setDrawingUsers(int drawingUsers) {
    this.drawingUsers = drawingUsers;
  }

  public void setExpectedDrawers(int expectedDrawers) {
    this.expectedDrawers = expectedDrawers;
  }

  public void setExpectedTaggers(int expectedTaggers) {
    this.expectedTaggers = expectedTaggers;
  }

  public void setTagCount(int tagCount) {
    this.tagCount = tagCount;
  }

  public void setTaggingUsers(int taggingUsers) {
    this.taggingUsers = taggingUsers;
  }
}
