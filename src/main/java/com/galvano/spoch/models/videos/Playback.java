/*
 * Gson-mapped playback entry with duration, file size, frame rate and count, dimensions, codec, a
 * key, a URL and links. Accessors read and write fields directly, and getResolutionArea is the
 * only derived value. Boxed fields stay null when absent, while fileSize is a primitive long that
 * reads 0 when its key is missing.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Playback extends BaseModel {

    @SerializedName("duration")
    private Double duration;

    /**
     * Primitive, so a stored 0 and a missing fileSize look the same.
     */
    @SerializedName("fileSize")
    private long fileSize;

    @SerializedName("fps")
    private Double fps;

    @SerializedName("frameCount")
    private Integer frameCount;

    @SerializedName("height")
    private Integer height;

    @SerializedName("key")
    private String key;

    /**
     * Starts empty so getLinks returns a list on a new instance; the getter hands out the live
     * list.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("videoCodec")
    private String videoCodec;

    @SerializedName("width")
    private Integer width;

    public Double getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public Double getFps() {
        return fps;
    }

    public Integer getFrameCount() {
        return frameCount;
    }

    public Integer getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Unboxes width and height and multiplies them as ints before widening to long, so 1920 by
     * 1080 gives 2073600. A product above Integer.MAX_VALUE wraps before the widening, and a null
     * width or height throws NullPointerException.
     */
    public long getResolutionArea() {
        return this.width * this.height;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public Integer getWidth() {
        return width;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFps(Double fps) {
        this.fps = fps;
    }

    public void setFrameCount(Integer frameCount) {
        this.frameCount = frameCount;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
