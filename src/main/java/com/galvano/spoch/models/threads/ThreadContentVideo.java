/*
 * Gson model for video-type thread content: title, description, author, duration, recorded and
 * updated dates, tagged teams, users and tags, annotations, view info and stats. Most accessors
 * pass fields straight through, but getRealThumbnail chooses between two Thumbnails fields, and
 * setTags refills its existing list rather than replacing it.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.common.Author;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.Annotations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ThreadContentVideo extends Content {
  @SerializedName("annotations")
  private com.galvano.spoch.models.videos.annotations.Annotations annotations;

  @SerializedName("author")
  private Author author;

  @SerializedName("description")
  private String description;

  @SerializedName("duration")
  private Double duration;

  /**
   * Preferred source for getRealThumbnail; stays null when the JSON has no images key.
   */
  @SerializedName("images")
  private Thumbnails images;

  @SerializedName("organizationId")
  private String organizationId;

  @SerializedName("recorded")
  private Date recorded;

  /**
   * This list and the next two start empty, so a parse that omits their keys leaves empty lists
   * rather than null.
   */
  @SerializedName("taggedTeams")
  private List<TeamResource> taggedTeams = new ArrayList<>();

  @SerializedName("taggedUsers")
  private List<User> taggedUsers = new ArrayList<>();

  @SerializedName("tags")
  private List<TagBase> tags = new ArrayList<>();

  /**
   * Used by getRealThumbnail only as a fallback when images is null.
   */
  @SerializedName("thumbnails")
  private Thumbnails thumbnails;

  @SerializedName("title")
  private String title;

  @SerializedName("updated")
  private Date updated;

  @SerializedName("videoId")
  private String videoId;

  @SerializedName("viewInfo")
  private ViewInfo viewInfo;

  /**
   * Read from the JSON key stats but exposed through getVideoStat and setVideoStat.
   */
  @SerializedName("stats")
  private VideoContentStat stat;

  public Annotations getAnnotations() {
    return annotations;
  }

  public Author getAuthor() {
    return author;
  }

  public String getDescription() {
    return description;
  }

  public Double getDuration() {
    return duration;
  }

  public Thumbnails getImages() {
    return images;
  }

  public String getOrganizationId() { return organizationId; }

  /**
   * Returns images whenever it is non-null, even if that object holds nothing, and thumbnails
   * otherwise; the result is null when both are null.
   */
  public Thumbnails getRealThumbnail() {
    if (getImages() == null) {
      return getThumbnails();
    }
    return getImages();
  }

  public Date getRecorded() {
    return recorded;
  }

  public List<TeamResource> getTaggedTeams() {
    return taggedTeams;
  }

  public List<User> getTaggedUsers() {
    return taggedUsers;
  }

  public List<TagBase> getTags() {
    return tags;
  }

  public Thumbnails getThumbnails() {
    return thumbnails;
  }

  public String getTitle() {
    return title;
  }

  public Date getUpdated() {
    return updated;
  }

  public String getVideoId() {
    return videoId;
  }

  public VideoContentStat getVideoStat() { return stat; }

  public ViewInfo getViewInfo() {return viewInfo;}

  public void setAnnotations(Annotations annotations) {
    this.annotations = annotations;
  }

  public void setAuthor(Author author) {
    this.author = author;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public void setImages(Thumbnails images) {
    this.images = images;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }

  public void setRecorded(Date recorded) {
    this.recorded = recorded;
  }

  /**
   * Unlike setTags, this and setTaggedUsers store the caller's list itself, so later changes to
   * that list show up here.
   */
  public void setTaggedTeams(List<TeamResource> taggedTeams) {
    this.taggedTeams = taggedTeams;
  }

  public void setTaggedUsers(List<User> taggedUsers) {
    this.taggedUsers = taggedUsers;
  }

  /**
   * Copies into the held list instead of storing the argument, so a list obtained earlier from
   * getTags sees the new tags. A null held list, as an explicit JSON null would leave, is replaced
   * first. The identity check returns early because clearing the same list before addAll would
   * lose every tag. A null argument makes addAll throw NullPointerException after the clear.
   */
  public void setTags(List<TagBase> tags) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    if (this.tags == tags) {
      return;
    }
    this.tags.clear();
    this.tags.addAll(tags);
  }

  public void setThumbnails(Thumbnails thumbnails) {
    this.thumbnails = thumbnails;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUpdated(Date updated) {
    this.updated = updated;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void setVideoStat(VideoContentStat videoStat) {
    this.stat = videoStat;
  }

  public void setViewInfo(ViewInfo viewInfo) {this.viewInfo = viewInfo;}
}
