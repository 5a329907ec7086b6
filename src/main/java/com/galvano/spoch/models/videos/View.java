/*
 * Gson-mapped view in a video, holding alpha, depth, rotation, scale, translation, mask, playback
 * range, time frame, mirror/repeat/slow flags and the media it shows. Every field is a wrapper or
 * object type, so a key missing from the JSON leaves null. ViewInfo.getViewInfoRequest reads most
 * of these getters to build a ViewRequest. The accessors add no logic of their own.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Scale;
import com.galvano.spoch.models.common.Translation;
import com.galvano.spoch.models.common.VideoMask;
import com.galvano.spoch.models.media.Media;

import java.util.ArrayList;
import java.util.List;

public class View extends BaseModel
{
    /**
     * Copied into ViewRequest.alpha, which is also a Double, so a null value passes through
     * unchanged.
     */
    @SerializedName("alpha")
    private Double alpha;
    /**
     * Unboxed into ViewRequest's int depth, so it must be non-null when a request is built;
     * rotation follows the same rule.
     */
    @SerializedName("depth")
    private Integer depth;
    /**
     * Not carried into the request, so ViewRequest.id stays unset.
     */
    @SerializedName("id")
    private String id;
    /**
     * The three selection flags unbox into primitive booleans in ViewRequest, so each needs a
     * value before getViewInfoRequest runs.
     */
    @SerializedName("isMirrorSelected")
    private Boolean isMirrorSelected;
    @SerializedName("isRepeatSelected")
    private Boolean isRepeatSelected;
    @SerializedName("isSlowSelected")
    private Boolean isSlowSelected;
    /**
     * Starts as an empty list, though setLinks can replace it with null; links are not sent in
     * requests.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<Link>();
    /**
     * Only its id reaches the request, and getViewInfoRequest dereferences it without a null
     * check.
     */
    @SerializedName("media")
    private Media media;
    @SerializedName("playbackRange")
    private PlaybackRange playbackRange;
    @SerializedName("rotation")
    private Integer rotation;
    @SerializedName("scale")
    private Scale scale;
    /**
     * getViewInfoRequest does not copy it, since ViewRequest has no time-frame field.
     */
    @SerializedName("timeFrame")
    private TimeFrame timeFrame;
    @SerializedName("translation")
    private Translation translation;
    @SerializedName("videoMask")
    private VideoMask videoMask;

    public Double getAlpha()
    {
        return alpha;
    }

    public void setAlpha(Double alpha)
    {
        this.alpha = alpha;
    }

    public Integer getDepth()
    {
        return depth;
    }

    public void setDepth(Integer depth)
    {
        this.depth = depth;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Boolean getIsMirrorSelected()
    {
        return isMirrorSelected;
    }

    public void setIsMirrorSelected(Boolean isMirrorSelected)
    {
        this.isMirrorSelected = isMirrorSelected;
    }

    public Boolean getIsRepeatSelected()
    {
        return isRepeatSelected;
    }

    public void setIsRepeatSelected(Boolean isRepeatSelected)
    {
        this.isRepeatSelected = isRepeatSelected;
    }

    public Boolean getIsSlowSelected()
    {
        return isSlowSelected;
    }

    public void setIsSlowSelected(Boolean isSlowSelected)
    {
        this.isSlowSelected = isSlowSelected;
    }

    public List<Link> getLinks()
    {
        return this.links;
    }

    public void setLinks(List<Link> links)
    {
        this.links = links;
    }

    public Media getMedia()
    {
        return media;
    }

    public void setMedia(Media media)
    {
        this.media = media;
    }

    public PlaybackRange getPlaybackRange()
    {
        return playbackRange;
    }

    public void setPlaybackRange(PlaybackRange playbackRange)
    {
        this.playbackRange = playbackRange;
    }

    public Integer getRotation()
    {
        return rotation;
    }

    public void setRotation(Integer rotation)
    {
        this.rotation = rotation;
    }

    public Scale getScale()
    {
        return scale;
    }

    public void setScale(Scale scale)
    {
        this.scale = scale;
    }

    public TimeFrame getTimeFrame()
    {
        return timeFrame;
    }

    public void setTimeFrame(TimeFrame timeFrame)
    {
        this.timeFrame = timeFrame;
    }

    public Translation getTranslation()
    {
        return translation;
    }

    public void setTranslation(Translation translation)
    {
        this.translation = translation;
    }

    public VideoMask getVideoMask()
    {
        return videoMask;
    }

    public void setVideoMask(VideoMask videoMask)
    {
        this.videoMask = videoMask;
    }

}
