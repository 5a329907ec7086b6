/*
 * Holds one on/off flag per notification kind plus an aggregate state, all stored as JSON fields
 * whose keys come from the string constants. Each flag defaults to false and the aggregate to
 * Disabled. The map constructor sets the flags named in a Properties-keyed map and derives the
 * aggregate as Enabled, Disabled or Mixed from how many flags are true. The individual setters and
 * setAll change their fields without recomputing anything. The nested Properties enum names every
 * flag plus all, and AllTypes names the three aggregate states.
 */
package com.galvano.spoch.models.playbacksettings;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class NotificationsSettings extends BaseModel {

  private static final String UPLOAD_VIDEO = "uploadVideo";
  private static final String ACCOUNT_STORAGE_LOW = "accountStorageLow";
  private static final String COMMENT_VIDEO = "commentVideo";
  private static final String TAG_VIDEO = "tagVideo";
  private static final String ANNOTATE_VIDEO = "annotateVideo";
  private static final String REPLY_ANNOTATION = "replyAnnotation";
  private static final String CHANGE_REPLY_VISIBILITY = "changeReplyVisibility";
  private static final String CREATE_PLAYLIST = "createPlaylist";
  private static final String UPDATE_PLAYLIST = "updatePlaylist";
  private static final String CREATE_LIVE_TAG = "createLiveTag";
  private static final String UPDATE_LIVE_TAG = "updateLiveTag";
  private static final String JOIN_TEAM = "joinTeam";
  private static final String ALL = "all";
  @SerializedName(UPLOAD_VIDEO)
  private Boolean uploadVideo = false;
  @SerializedName(ACCOUNT_STORAGE_LOW)
  private Boolean accountStorageLow = false;
  @SerializedName(COMMENT_VIDEO)
  private Boolean commentVideo = false;
  @SerializedName(TAG_VIDEO)
  private Boolean tagVideo = false;
  @SerializedName(ANNOTATE_VIDEO)
  private Boolean annotateVideo = false;
  @SerializedName(REPLY_ANNOTATION)
  private Boolean replyAnnotation = false;
  @SerializedName(CHANGE_REPLY_VISIBILITY)
  private Boolean changeReplyVisibility = false;
  @SerializedName(CREATE_PLAYLIST)
  private Boolean createPlaylist = false;
  @SerializedName(UPDATE_PLAYLIST)
  private Boolean updatePlaylist = false;
  @SerializedName(CREATE_LIVE_TAG)
  private Boolean createLiveTag = false;
  @SerializedName(UPDATE_LIVE_TAG)
  private Boolean updateLiveTag = false;
  @SerializedName(JOIN_TEAM)
  private Boolean joinTeam = false;
  /**
   * Stored as the enum constant's name rather than the enum, so it serialises as the text Enabled,
   * Disabled or Mixed; getAll converts it back.
   */
  @SerializedName(ALL)
  private String all = AllTypes.Disabled.toString(); // default

  /**
   * Assigns the same values as the field initialisers: every flag false and all Disabled.
   */
  public NotificationsSettings() { // default settings
    uploadVideo = false;
    accountStorageLow = false;
    commentVideo = false;
    tagVideo = false;
    annotateVideo = false;
    replyAnnotation = false;
    changeReplyVisibility = false;
    createPlaylist = false;
    updatePlaylist = false;
    createLiveTag = false;
    updateLiveTag = false;
    joinTeam = false;
    all = AllTypes.Disabled.toString(); // default
  }

  /**
   * A key that is missing or mapped to null leaves its flag false. The value stored under
   * Properties.all is never copied into the all field, which is derived further down instead.
   */
  public NotificationsSettings(HashMap<Properties, Boolean> propertiesBooleanHashMap) {
    // initialise from a HashMap
    uploadVideo = false;
    accountStorageLow = false;
    commentVideo = false;
    tagVideo = false;
    annotateVideo = false;
    replyAnnotation = false;
    changeReplyVisibility = false;
    createPlaylist = false;
    updatePlaylist = false;
    createLiveTag = false;
    updateLiveTag = false;
    joinTeam = false;
    all = AllTypes.Disabled.toString();
    // These checks can run in any order, since each one reads its own key and writes its own
    // field.
    if (propertiesBooleanHashMap.get(Properties.accountStorageLow) != null) {
      accountStorageLow = propertiesBooleanHashMap.get(Properties.accountStorageLow);
    }
    if (propertiesBooleanHashMap.get(Properties.uploadVideo) != null) {
      uploadVideo = propertiesBooleanHashMap.get(Properties.uploadVideo);
    }
    if (propertiesBooleanHashMap.get(Properties.commentVideo) != null) {
      commentVideo = propertiesBooleanHashMap.get(Properties.commentVideo);
    }
    if (propertiesBooleanHashMap.get(Properties.tagVideo) != null) {
      tagVideo = propertiesBooleanHashMap.get(Properties.tagVideo);
    }
    if (propertiesBooleanHashMap.get(Properties.annotateVideo) != null) {
      annotateVideo = propertiesBooleanHashMap.get(Properties.annotateVideo);
    }
    if (propertiesBooleanHashMap.get(Properties.replyAnnotation) != null) {
      replyAnnotation = propertiesBooleanHashMap.get(Properties.replyAnnotation);
    }
    if (propertiesBooleanHashMap.get(Properties.changeReplyVisibility) != null) {
      changeReplyVisibility = propertiesBooleanHashMap.get(Properties.changeReplyVisibility);
    }
    if (propertiesBooleanHashMap.get(Properties.createPlaylist) != null) {
      this.createPlaylist = propertiesBooleanHashMap.get(Properties.createPlaylist);
    }
    if (propertiesBooleanHashMap.get(Properties.updatePlaylist) != null) {
      this.updatePlaylist = propertiesBooleanHashMap.get(Properties.updatePlaylist);
    }
    if (propertiesBooleanHashMap.get(Properties.createLiveTag) != null) {
      this.createLiveTag = propertiesBooleanHashMap.get(Properties.createLiveTag);
    }
    if (propertiesBooleanHashMap.get(Properties.updateLiveTag) != null) {
      this.updateLiveTag = propertiesBooleanHashMap.get(Properties.updateLiveTag);
    }
    if (propertiesBooleanHashMap.get(Properties.joinTeam) != null) {
      joinTeam = propertiesBooleanHashMap.get(Properties.joinTeam);
    }
    // properties absent from the map stay false;
    // the aggregate state counts every enabled property except "all" itself
    int dimension = Properties.values().length;
    // Properties has 13 constants, and removing all leaves 12, the number of individual flags;
    // count must reach 12 for the result to be Enabled.
    dimension -= 1;
    int count = 0;
    // Counts true values over the map's entries rather than over the fields, so only keys actually
    // present are counted. For example, a map with uploadVideo and tagVideo true and joinTeam
    // false gives count 2.
    for (Map.Entry<Properties, Boolean> booleanEntry : propertiesBooleanHashMap.entrySet()) {
      if (booleanEntry.getKey() != Properties.all) {
        if (booleanEntry.getValue()) {
          count++;
        }
      }
    }
    // With that map, 2 is neither 12 nor 0, so all becomes Mixed. All twelve flags true gives
    // Enabled. An empty map, a map of only false values, or a map holding just all=true gives
    // Disabled.
    if (count == dimension) {
      all = AllTypes.Enabled.toString(); // all enabled
    } else if (count == 0) {
      all = AllTypes.Disabled.toString(); // none
    } else {
      all = AllTypes.Mixed.toString(); // mixed
    }
  }

  public Boolean getAccountStorageLow() {
    return accountStorageLow;
  }

  public void setAccountStorageLow(Boolean accountStorageLow) {
    this.accountStorageLow = accountStorageLow;
  }

  /**
   * valueOf is case-sensitive, so the stored string must be exactly Enabled, Disabled or Mixed.
   * Any other text from JSON throws IllegalArgumentException, and a null value throws
   * NullPointerException.
   */
  public AllTypes getAll() {
    return AllTypes.valueOf(all);
  }

  /**
   * Stores the constant's name through the default enum toString, which keeps the field readable
   * by getAll. It leaves every individual flag unchanged.
   */
  public void setAll(@NonNull AllTypes all) {
    this.all = all.toString();
  }

  public Boolean getAnnotateVideo() {
    return annotateVideo;
  }

  public void setAnnotateVideo(Boolean annotateVideo) {
    this.annotateVideo = annotateVideo;
  }

  public Boolean getChangeReplyVisibility() {
    return changeReplyVisibility;
  }

  public void setChangeReplyVisibility(Boolean changeReplyVisibility) {
    this.changeReplyVisibility = changeReplyVisibility;
  }

  public Boolean getCommentVideo() {
    return commentVideo;
  }

  public void setCommentVideo(Boolean commentVideo) {
    this.commentVideo = commentVideo;
  }

  public Boolean getCreateLiveTag() {
    return createLiveTag;
  }

  public void setCreateLiveTag(Boolean createLiveTag) {
    this.createLiveTag = createLiveTag;
  }

  public Boolean getCreatePlaylist() {
    return createPlaylist;
  }

  public void setCreatePlaylist(Boolean createPlaylist) {
    this.createPlaylist = createPlaylist;
  }

  public Boolean getJoinTeam() {
    return joinTeam;
  }

  public void setJoinTeam(Boolean joinTeam) {
    this.joinTeam = joinTeam;
  }

  public Boolean getReplyAnnotation() {
    return replyAnnotation;
  }

  public void setReplyAnnotation(Boolean replyAnnotation) {
    this.replyAnnotation = replyAnnotation;
  }

  public Boolean getTagVideo() {
    return tagVideo;
  }

  public void setTagVideo(Boolean tagVideo) {
    this.tagVideo = tagVideo;
  }

  public Boolean getUpdateLiveTag() {
    return updateLiveTag;
  }

  public void setUpdateLiveTag(Boolean updateLiveTag) {
    this.updateLiveTag = updateLiveTag;
  }

  public Boolean getUpdatePlaylist() {
    return updatePlaylist;
  }

  public void setUpdatePlaylist(Boolean updatePlaylist) {
    this.updatePlaylist = updatePlaylist;
  }

  public Boolean getUploadVideo() {
    return uploadVideo;
  }

  public void setUploadVideo(Boolean uploadVideo) {
    this.uploadVideo = uploadVideo;
  }

  /**
   * Keys for the map constructor. toString returns the label, which is the matching JSON key, so
   * Properties.joinTeam prints as joinTeam. The constructor skips the all constant when it counts
   * enabled flags.
   */
  public enum Properties {
    uploadVideo(UPLOAD_VIDEO), accountStorageLow(ACCOUNT_STORAGE_LOW), commentVideo(
        COMMENT_VIDEO), tagVideo(TAG_VIDEO), annotateVideo(ANNOTATE_VIDEO), replyAnnotation(
        REPLY_ANNOTATION), changeReplyVisibility(CHANGE_REPLY_VISIBILITY), createPlaylist(
        CREATE_PLAYLIST), updatePlaylist(UPDATE_PLAYLIST), createLiveTag(
        CREATE_LIVE_TAG), updateLiveTag(UPDATE_LIVE_TAG), joinTeam(JOIN_TEAM), all(
        ALL);

    private final String label;

    Properties(String label) {
      this.label = label;
    }

    @Override
    public String toString() {
      return label;
    }
  }

  /**
   * Aggregate states as derived by the map constructor: Enabled when all twelve flags are true,
   * Disabled when none are, and Mixed otherwise.
   */
  public enum AllTypes {
    Enabled, Disabled, Mixed
  }
}
