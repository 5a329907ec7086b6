/*
 * Models a thread, the general item the app lists and edits, with most fields filled by Gson from
 * JSON. Its content field carries a Content subclass such as a playlist, a video or a share of
 * another thread, and getThreadContentPlaylist, getThreadContentVideo and getThreadOriginAuthor
 * branch on that subclass, the last two following a share back to the thread it wraps. Apart from
 * links, which the constructor creates empty, every field starts null until deserialization or a
 * setter fills it.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Author;
import com.galvano.spoch.models.common.Center;
import com.galvano.spoch.models.common.LifeTime;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Scale;
import com.galvano.spoch.models.common.Translation;
import com.galvano.spoch.models.common.VideoMask;
import com.galvano.spoch.models.media.Media;
import com.galvano.spoch.models.videos.Actions;
import com.galvano.spoch.models.videos.PlaybackRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class Thread extends BaseModel {
    //region properties
    @SerializedName("actions")
    private Actions actions;
    /**
     * Unlike the other fields, activity has no setter in this class.
     */
    @SerializedName("activity")
    private Activity activity;
    @SerializedName("alpha")
    private Double alpha;
    @SerializedName("author")
    private Author author;
    @SerializedName("center")
    private Center center;
    @SerializedName("color")
    private Integer color;
    @SerializedName("commentCount")
    private Integer commentCount;
    /**
     * The runtime subclass of this value, not contentType, is what the typed content getters test.
     */
    @SerializedName("content")
    private Content content;
    /**
     * Kept next to content by hand, as EmptyThreadContentPlaylist sets both; nothing here checks
     * that the two agree.
     */
    @SerializedName("contentType")
    private ThreadContentType contentType;
    /**
     * For a new playlist, EmptyThreadContentPlaylist stores the team id in this context.
     */
    @SerializedName("context")
    private Context context;
    /**
     * Used by getUpdatedOrCreated when updated is null.
     */
    @SerializedName("created")
    private Date created;
    @SerializedName("depth")
    private Integer depth;
    @SerializedName("description")
    private Description description;
    /**
     * PlaylistContentItem takes its duration from the video content, not from this field.
     */
    @SerializedName("duration")
    private Double duration;
    @SerializedName("fps")
    private Integer fps;
    @SerializedName("frameCount")
    private Integer frameCount;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("height")
    private Integer height;
    @SerializedName("id")
    private String id;
    @SerializedName("key")
    private String key;
    /**
     * setLinks can replace this list, including with null; PlaylistContentItem's Thread
     * constructor adds all of getLinks, so it needs a non-null list there.
     */
    @SerializedName("links")
    private List<Link> links;
    @SerializedName("lifeTime")
    private LifeTime lifeTime;
    @SerializedName("lineWidth")
    private Integer lineWidth;
    @SerializedName("media")
    private Media media;
    /**
     * These Boolean flags may be null when not set; unboxing a getter's null result to boolean
     * throws NullPointerException.
     */
    @SerializedName("isMirrorSelected")
    private Boolean isMirrorSelected;
    @SerializedName("name")
    private String name;
    @SerializedName("passPoint")
    private PassPoint passPoint;
    @SerializedName("playbackRange")
    private PlaybackRange playbackRange;
    @SerializedName("readStatus")
    private String readStatus;
    @SerializedName("isRepeatSelected")
    private Boolean isRepeatSelected;
    @SerializedName("rotation")
    private Integer rotation;
    @SerializedName("scale")
    private Scale scale;
    @SerializedName("sortDate")
    private Date sortDate;
    /**
     * Read from the JSON "stats" key and may be null.
     */
    @Nullable
    @SerializedName("stats")
    private ThreadItemStat threadItemStat;
    @SerializedName("isSlowSelected")
    private Boolean isSlowSelected;
    @SerializedName("timeStamp")
    private Double timeStamp;
    @SerializedName("title")
    private String title;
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
    @SerializedName("width")
    private Integer width;


    /**
     * Starts links as an empty list so getLinks is non-null for threads built through this
     * constructor.
     */
    public Thread() {
       this.links = new ArrayList<>();
    }

    //endregion

    //region Getters
    public Actions getActions() {
        return actions;
    }

    public Activity getActivity() {
        return activity;
    }

    public Double getAlpha() {
        return alpha;
    }

    public Author getAuthor() {
        return author;
    }

    public Center getCenter() {
        return center;
    }

    public Integer getColor() {
        return color;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Content getContent() {
        return content;
    }

    public ThreadContentType getContentType() {
        return contentType;
    }

    public Context getContext() {
        return context;
    }

    public Date getCreated() {
        return created;
    }

    public Integer getDepth() {
        return depth;
    }

    public Description getDescription() {
        return description;
    }

    public Double getDuration() {
        return duration;
    }

    public Integer getFps() {
        return fps;
    }

    public Integer getFrameCount() {
        return frameCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getHeight() {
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

    public String getReadStatus() {
        return readStatus;
    }

    public Boolean getRepeatSelected() {
        return isRepeatSelected;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Scale getScale() {
        return scale;
    }

    public Boolean getSlowSelected() {
        return isSlowSelected;
    }

    public Date getSortDate() {
        return sortDate;
    }

    /**
     * Returns the content only when it is a playlist; unlike getThreadContentVideo it does not
     * look through a shared thread, and it returns null for any other content or none.
     */
    public ThreadContentPlaylist getThreadContentPlaylist() {
        if (content instanceof ThreadContentPlaylist) {
            return (ThreadContentPlaylist) content;
        }
        return null;
    }

    /**
     * A share is unwrapped recursively: a share of a share of a video returns the innermost video
     * content. Plain video content is returned as is; any other content, or null content, yields
     * null. A share's wrapped thread must be non-null, since its getter is called without a check.
     */
    public ThreadContentVideo getThreadContentVideo() {
        if (content instanceof ThreadContentShare) {
            return ((ThreadContentShare) content).getThread().getThreadContentVideo();
        }
        if (content instanceof ThreadContentVideo) {
            return ((ThreadContentVideo) content);
        }
        return null;
    }

    @Nullable
    public ThreadItemStat getThreadItemStat() {
        return threadItemStat;
    }

    /**
     * Follows shares back to the thread that was first shared and returns its author; for a thread
     * whose content is not a share, this is its own author.
     */
    public Author getThreadOriginAuthor() {
        if (content instanceof ThreadContentShare) {
            return ((ThreadContentShare) content).getThread().getThreadOriginAuthor();
        }
        return author;
    }

    public Double getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public Translation getTranslation() {
        return translation;
    }

    public String getType() {
        return type;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Prefers the update time and falls back to creation, so a thread never updated reports its
     * creation time; with both null it returns null.
     */
    public Date getUpdatedOrCreated() {
        return updated != null ? updated : created;
    }

    public String getUrl() {
        return url;
    }

    public VideoMask getVideoMask() {
        return videoMask;
    }

    public Integer getWidth() {
        return width;
    }
    //endregion

    //region Setters
    public void setActions(Actions actions) {
        this.actions = actions;
    }

    public void setAlpha(Double alpha) {
        this.alpha = alpha;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setContentType(ThreadContentType contentType) {
        this.contentType = contentType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public void setFrameCount(Integer frameCount) {
        this.frameCount = frameCount;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }


    /**
     * PlaylistContentItem.setThread compares against this id, and its FakeThread placeholder gets
     * only this field set.
     */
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

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here, and null
     * is accepted.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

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

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setRepeatSelected(Boolean repeatSelected) {
        isRepeatSelected = repeatSelected;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public void setScale(Scale scale) {
        this.scale = scale;
    }

    public void setSlowSelected(Boolean slowSelected) {
        isSlowSelected = slowSelected;
    }

    public void setSortDate(Date sortDate) {
        this.sortDate = sortDate;
    }

    public void setThreadItemStat(ThreadItemStat threadItemStat) {
        this.threadItemStat = threadItemStat;
    }

    public void setTimeStamp(Double timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslation(Translation translation) {
        this.translation = translation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoMask(VideoMask videoMask) {
        this.videoMask = videoMask;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
    //endregion
}
