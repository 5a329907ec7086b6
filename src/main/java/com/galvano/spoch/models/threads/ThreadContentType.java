/*
 * Enum of thread content kinds; toString returns the stored label, which matches each constant's
 * name.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Thread content types: Video, Share, Playlist, Unknown
 */
public enum ThreadContentType implements Serializable {
  @SerializedName("Video") Video("Video"),
  @SerializedName("Share") Share("Share"),
  @SerializedName("Playlist") Playlist("Playlist"),
  /**
   * Has no SerializedName, so Gson reads and writes it by its constant name.
   */
  Unknown("Unknown");

  private String value;
  ThreadContentType(String value) {
    this.value  = value;
  }

  @Override
  public String toString() {
    return value;
  }

}
