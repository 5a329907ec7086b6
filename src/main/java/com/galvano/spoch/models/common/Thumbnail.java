/*
 * Describes a visual item as a plain data holder. It groups identity fields and a source url with
 * placement on screen (scale, rotation, translation, center and depth) and timing (timeStamp,
 * duration, playbackRange and lifeTime). It also holds media properties such as frame count, fps,
 * bitrate and sample rate, plus playback toggles, drawing style and links. Each field maps to its
 * JSON key through @SerializedName, and every accessor reads or writes one field with no checks,
 * so any mix of set and unset fields can occur.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.media.Media;
import com.galvano.spoch.models.threads.PassPoint;
import com.galvano.spoch.models.videos.Actions;
import com.galvano.spoch.models.videos.PlaybackRange;

import java.util.ArrayList;
import java.util.List;

public class Thumbnail extends BaseModel {

  @SerializedName("type")
  private String type;
  @SerializedName("id")
  private String id;
  @SerializedName("name")
  private String name;
  @SerializedName("key")
  private String key;
  /**
   * Timing values are boxed Doubles and stay null when unset. Nothing here relates timeStamp,
   * duration and playbackRange to each other.
   */
  @SerializedName("timeStamp")
  private Double timeStamp;
  @SerializedName("url")
  private String url;
  @SerializedName("scale")
  private Scale scale;
  @SerializedName("rotation")
  private Integer rotation;
  @SerializedName("translation")
  private Translation translation;
  @SerializedName("center")
  private Center center;
  /**
   * Width and height are held as strings while depth is an Integer, so callers must parse the
   * dimensions before doing arithmetic with them.
   */
  @SerializedName("width")
  private String width;
  @SerializedName("height")
  private String height;
  @SerializedName("depth")
  private Integer depth;
  @SerializedName("playbackRange")
  private PlaybackRange playbackRange;

  @SerializedName("duration")
  private Double duration;
  @SerializedName("lifeTime")
  private LifeTime lifeTime;
  @SerializedName("frameCount")
  private Integer frameCount;
  @SerializedName("fps")
  private Double fps;
  @SerializedName("bitrate")
  private Integer bitrate;
  @SerializedName("sampleRate")
  private Integer sampleRate;

  /**
   * The three playback flags are Boolean objects, so null (unset) differs from false. Writing if
   * (getMirrorSelected()) throws NullPointerException when the flag was never set.
   */
  @SerializedName("isMirrorSelected")
  private Boolean isMirrorSelected;
  @SerializedName("isRepeatSelected")
  private Boolean isRepeatSelected;
  @SerializedName("isSlowSelected")
  private Boolean isSlowSelected;
  @SerializedName("passPoint")
  private PassPoint passPoint;

  @SerializedName("actions")
  private Actions actions;
  @SerializedName("videoMask")
  private VideoMask videoMask;
  /**
   * Drawing style is numeric: lineWidth and color as Integers and alpha as a Double. Each is null
   * when unset, and none is range checked here.
   */
  @SerializedName("lineWidth")
  private Integer lineWidth;
  @SerializedName("alpha")
  private Double alpha;
  @SerializedName("color")
  private Integer color;
  @SerializedName("media")
  private Media media;

  /**
   * Starts as an empty list for a newly constructed Thumbnail; setLinks may replace it with null,
   * since it checks nothing.
   */
  @SerializedName("links")
  private List<Link> links = new ArrayList<>();

  public Actions getActions() {
    return actions;
  }

  public Double getAlpha() {
    return alpha;
  }

  /**
   * The media rate fields are boxed and null when unset; assigning a result to an int unboxes it
   * and can throw.
   */
  public Integer getBitrate() {
    return bitrate;
  }

  public Center getCenter() {
    return center;
  }

  public Integer getColor() {
    return color;
  }

  public Integer getDepth() {
    return depth;
  }

  public Double getDuration() {
    return duration;
  }

  public Double getFps() {
    return fps;
  }

  public Integer getFrameCount() {
    return frameCount;
  }

  public String getHeight() {
    return height;
  }

  public String getId() {
    return id;
  }

  public String getKey() {
    return key;
  }

  public LifeTime getLifeTime() {
    return lifeTime;
  }

  public Integer getLineWidth() {
    return lineWidth;
  }

  public List<Link> getLinks() {
    return links;
  }

  public Media getMedia() {
    return media;
  }

  /**
   * The flag accessors drop the is prefix used by the field and the JSON key, so the key
   * isMirrorSelected pairs with getMirrorSelected and setMirrorSelected.
   */
  public Boolean getMirrorSelected() {
    return isMirrorSelected;
  }

  public String getName() {
    return name;
  }

  public PassPoint getPassPoint() {
    return passPoint;
  }

  public PlaybackRange getPlaybackRange() {
    return playbackRange;
  }

  public Boolean getRepeatSelected() {
    return isRepeatSelected;
  }

  public Integer getRotation() {
    return rotation;
  }

  public Integer getSampleRate() {
    return sampleRate;
  }

  public Scale getScale() {
    return scale;
  }

  public Boolean getSlowSelected() {
    return isSlowSelected;
  }

  public Double getTimeStamp() {
    return timeStamp;
  }

  public Translation getTranslation() {
    return translation;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public VideoMask getVideoMask() {
    return videoMask;
  }

  public String getWidth() {
    return width;
  }

  public void setActions(Actions actions) {
    this.actions = actions;
  }

  public void setAlpha(Double alpha) {
    this.alpha = alpha;
  }

  public void setBitrate(Integer bitrate) {
    this.bitrate = bitrate;
  }

  public void setCenter(Center center) {
    this.center = center;
  }

  public void setColor(Integer color) {
    this.color = color;
  }

  public void setDepth(Integer depth) {
    this.depth = depth;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public void setFps(Double fps) {
    this.fps = fps;
  }

  public void setFrameCount(Integer frameCount) {
    this.frameCount = frameCount;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setLifeTime(LifeTime lifeTime) {
    this.lifeTime = lifeTime;
  }

  public void setLineWidth(Integer lineWidth) {
    this.lineWidth = lineWidth;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public void setMedia(Media media) {
    this.media = media;
  }

  /**
   * No this. qualifier is needed because the parameter name mirrorSelected differs from the field
   * name isMirrorSelected.
   */
  public void setMirrorSelected(Boolean mirrorSelected) {
    isMirrorSelected = mirrorSelected;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPassPoint(PassPoint passPoint) {
    this.passPoint = passPoint;
  }

  public void setPlaybackRange(PlaybackRange playbackRange) {
    this.playbackRange = playbackRange;
  }

  public void setRepeatSelected(Boolean repeatSelected) {
    isRepeatSelected = repeatSelected;
  }

  public void setRotation(Integer rotation) {
    this.rotation = rotation;
  }

  public void setSampleRate(Integer sampleRate) {
    this.sampleRate = sampleRate;
  }

  public void setScale(Scale scale) {
    this.scale = scale;
  }

  public void setSlowSelected(Boolean slowSelected) {
    isSlowSelected = slowSelected;
  }

  /**
   * Accepts any Double, including null or negative values, and enforces no ordering against
   * duration.
   */
  public void setTimeStamp(Double timeStamp) {
    this.timeStamp = timeStamp;
  }

  public void setTranslation(Translation translation) {
    this.translation = translation;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideoMask(VideoMask videoMask) {
    this.videoMask = videoMask;
  }

  /**
   * Stores the string as given; no numeric check of the width happens here.
   */
  public void setWidth(String width) {
    this.width = width;
  }
}
