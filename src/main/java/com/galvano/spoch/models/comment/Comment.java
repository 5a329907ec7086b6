/*
 * Gson model of one comment, covering its text, author, timing, media and video-drawing fields
 * such as color, alpha, scale and playback flags. Most members are plain accessors.
 * getFirstCommentAnnotation picks the earliest annotation not created for something else, and
 * getRealThumbnail chooses between two thumbnail sets. Identity comes only from commentId and
 * commentType, so two Comment objects with the same pair are equal in sets and maps whatever their
 * other fields hold.
 */
package com.galvano.spoch.models.comment;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Author;
import com.galvano.spoch.models.common.Center;
import com.galvano.spoch.models.common.LifeTime;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Scale;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.common.Translation;
import com.galvano.spoch.models.common.VideoMask;
import com.galvano.spoch.models.media.Media;
import com.galvano.spoch.models.threads.Context;
import com.galvano.spoch.models.threads.PassPoint;
import com.galvano.spoch.models.videos.Actions;
import com.galvano.spoch.models.videos.PlaybackRange;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Comment extends BaseModel {

    @SerializedName("actions")
    private Actions actions;
    @SerializedName("alpha")
    private Double alpha;
    /**
     * Read at call time by getFirstCommentAnnotation; null means no annotation is found.
     */
    @SerializedName("annotations")
    private Annotations annotations;
    @SerializedName("author")
    private Author author;
    @SerializedName("bitrate")
    private Integer bitrate;
    @SerializedName("body")
    private String body;
    @SerializedName("center")
    private Center center;
    @SerializedName("color")
    private Integer color;
    @SerializedName("context")
    private Context context;
    @SerializedName("created")
    private Date created;
    @SerializedName("depth")
    private Integer depth;
    @SerializedName("duration")
    private Double duration;
    @SerializedName("fps")
    private Integer fps;
    @SerializedName("frameCount")
    private Integer frameCount;
    @SerializedName("height")
    private Integer height;
    /**
     * Not used by equals or hashCode, which rely on commentId instead.
     */
    @SerializedName("id")
    private String id;
    /**
     * getRealThumbnail returns these images whenever they are non-null.
     */
    @SerializedName("images")
    private Thumbnails images;
    @SerializedName("lifeTime")
    private LifeTime lifeTime;
    @SerializedName("lineWidth")
    private Integer lineWidth;
    /**
     * Boxed, so a missing JSON key leaves null rather than false. getIsDeleted/getDeleted and
     * setIsDeleted/setDeleted all reach this one field.
     */
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @SerializedName("media")
    private Media media;
    @SerializedName("passPoint")
    private PassPoint passPoint;
    @SerializedName("playbackRange")
    private PlaybackRange playbackRange;
    @SerializedName("rotation")
    private Integer rotation;
    @SerializedName("sampleRate")
    private Integer sampleRate;
    @SerializedName("scale")
    private Scale scale;
    /**
     * Returned by getRealThumbnail only when images is null.
     */
    @SerializedName("thumbnails")
    private Thumbnails thumbnails;
    @SerializedName("translation")
    private Translation translation;
    @SerializedName("type")
    private String type;
    @SerializedName("updated")
    private Date updated;
    @SerializedName("url")
    private String url;
    @SerializedName("videoMask")
    private VideoMask videoMask;
    @SerializedName("viewInfo")
    private ViewInfo viewInfo;
    @SerializedName("width")
    private Integer width;
    /**
     * Boxed like isDeleted; getIsPublished/getPublished and setIsPublished/setPublished share this
     * field.
     */
    @SerializedName("isPublished")
    private Boolean isPublished;
    /**
     * These three playback flags are also boxed, so each stays null when its key is absent.
     */
    @SerializedName("isMirrorSelected")
    private Boolean isMirrorSelected;
    @SerializedName("isRepeatSelected")
    private Boolean isRepeatSelected;
    @SerializedName("isSlowSelected")
    private Boolean isSlowSelected;
    @SerializedName("key")
    private String key;
    /**
     * Starts empty, so a response without "links" gives an empty list rather than null.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();
    /**
     * commentType and commentId together form the identity used by equals and hashCode.
     */
    @SerializedName("commentType")
    private String commentType;
    @SerializedName("commentId")
    private String commentId;

    public Actions getActions() {
        return actions;
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    public Double getAlpha() {
        return alpha;
    }

    public void setAlpha(Double alpha) {
        this.alpha = alpha;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Annotations annotations) {
        this.annotations = annotations;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * Writes the same field as setIsDeleted.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getDepth() {
        return depth;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    /**
     * Returns null when annotations or its item list is null, or when every item has a non-null
     * createdFor.
     */
    @Nullable
    public Annotation getFirstCommentAnnotation() {
        if (annotations != null && annotations.getItems() != null) {
            // A separate list is filtered and sorted, so the order of annotations.getItems()
            // itself is never changed.
            final List<Annotation> filteredList = new ArrayList<>();

            for (Annotation annotation : annotations.getItems()) {
                if (annotation.createdFor == null) {
                    filteredList.add(annotation);
                }
            }

            // The comparator runs only when two or more annotations are kept, and then each kept
            // one needs a non-null getLifeTime().
            if (filteredList.size() > 0) {
                // Orders by start ascending. For starts 1.25 and 0.5 the comparator gives
                // (int)(1250.0 - 500.0) = 750 > 0, so 0.5 comes first. Starts closer than 0.001
                // truncate to 0 and count as equal, and because Collections.sort is stable they
                // keep their original order. Very large differences clamp to the int bounds while
                // keeping their sign.
                Collections.sort(filteredList, (o1, o2) -> (int) (o1.getLifeTime().getStart() * 1000.0 - o2.getLifeTime().getStart() * 1000.0));
                return filteredList.get(0);
            }
        }

        return null;
    }

    public Integer getFps() {
        return fps;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public Integer getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(Integer frameCount) {
        this.frameCount = frameCount;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Thumbnails getImages() {
        return images;
    }

    public void setImages(Thumbnails images) {
        this.images = images;
    }

    public LifeTime getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(LifeTime lifeTime) {
        this.lifeTime = lifeTime;
    }

    public Integer getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Integer lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public PassPoint getPassPoint() {
        return passPoint;
    }

    public void setPassPoint(PassPoint passPoint) {
        this.passPoint = passPoint;
    }

    public PlaybackRange getPlaybackRange() {
        return playbackRange;
    }

    public void setPlaybackRange(PlaybackRange playbackRange) {
        this.playbackRange = playbackRange;
    }

    public Integer getRotation() {
        return rotation;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }

    public Scale getScale() {
        return scale;
    }

    public void setScale(Scale scale) {
        this.scale = scale;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public Translation getTranslation() {
        return translation;
    }

    public void setTranslation(Translation translation) {
        this.translation = translation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public VideoMask getVideoMask() {
        return videoMask;
    }

    public void setVideoMask(VideoMask videoMask) {
        this.videoMask = videoMask;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Stores the given reference and replaces the initial empty list; passing null makes getLinks
     * return null.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public Boolean getMirrorSelected() {
        return isMirrorSelected;
    }

    public void setMirrorSelected(Boolean mirrorSelected) {
        isMirrorSelected = mirrorSelected;
    }

    public Boolean getRepeatSelected() {
        return isRepeatSelected;
    }

    public void setRepeatSelected(Boolean repeatSelected) {
        isRepeatSelected = repeatSelected;
    }

    public Boolean getSlowSelected() {
        return isSlowSelected;
    }

    public void setSlowSelected(Boolean slowSelected) {
        isSlowSelected = slowSelected;
    }

    /**
     * Same field as getIsDeleted.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public Boolean getPublished() {
        return isPublished;
    }

    public void setPublished(Boolean published) {
        isPublished = published;
    }

    /**
     * Prefers images and falls back to thumbnails, so the result is null only when both are null.
     */
    public Thumbnails getRealThumbnail() {
        if (getImages() == null) {
            return getThumbnails();
        }
        return getImages();
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Both commentId and commentType must be non-null here. For commentId "a" (hash 97) and
     * commentType "b" (hash 98) the result is 31 * 97 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        int result = getCommentId().hashCode();
        result = 31 * result + getCommentType().hashCode();
        return result;
    }

    /**
     * Compares only commentId and commentType; body, id and every other field are ignored.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof Comment)) return false;
        Comment comment = (Comment) other;
        // This object's commentId must be non-null; a null value on the other comment just yields
        // false.
        if (!getCommentId().equals(comment.getCommentId())) return false;
        return getCommentType().equals(comment.getCommentType());
    }
}
