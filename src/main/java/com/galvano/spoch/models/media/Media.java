/*
 * Holds one media record's metadata as mapped from JSON through Gson SerializedName keys: size,
 * timing and format fields, an owner, a link list, nested Playbacks and Sounds, and two Thumbnails
 * slots. Each field is private with a plain getter and setter. The only logic is getRealThumbnail,
 * which chooses between the images and thumbnails slots. Numeric values are boxed Integers, so an
 * absent value reads back as null rather than zero.
 */
package com.galvano.spoch.models.media;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Thumbnails;
import com.galvano.spoch.models.videos.Owner;

import java.util.ArrayList;
import java.util.List;

public class Media extends BaseModel {

    /**
     * Every numeric field is a boxed Integer; if it is never set it stays null, and unboxing it,
     * e.g. int w = getWidth(), throws NullPointerException.
     */
    @SerializedName("bitrate")
    private Integer bitrate;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("fourCC")
    private String fourCC;
    @SerializedName("fps")
    private Integer fps;
    @SerializedName("frameCount")
    private Integer frameCount;
    @SerializedName("height")
    private Integer height;
    @SerializedName("id")
    private String id;
    /**
     * Two Thumbnails slots exist, images and thumbnails; getRealThumbnail reads images first and
     * falls back to thumbnails.
     */
    @SerializedName("images")
    private Thumbnails images;
    @SerializedName("key")
    private String key;
    /**
     * Starts as an empty list when a Media is constructed, so getLinks returns an empty list
     * rather than null unless setLinks stores null or another list.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList();
    @SerializedName("name")
    private String name;
    @SerializedName("owner")
    private Owner owner;
    @SerializedName("playbacks")
    private Playbacks playbacks;
    @SerializedName("sampleRate")
    private Integer sampleRate;
    @SerializedName("sounds")
    private Sounds sounds;
    @SerializedName("thumbnails")
    private Thumbnails thumbnails;
    @SerializedName("type")
    private String type;
    @SerializedName("uploaded")
    private String uploaded;
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private Integer width;

    public Integer getBitrate() {
        return bitrate;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getFourCC() {
        return fourCC;
    }

    public Integer getFps() {
        return fps;
    }

    public Integer getFrameCount() {
        return frameCount;
    }

    public Integer getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public Thumbnails getImages() {
        return images;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this Media's links.
     */
    public List<Link> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public Owner getOwner() {
        return owner;
    }

    public Playbacks getPlaybacks() {
        return playbacks;
    }

    /**
     * Prefers images whenever it is non-null, even if thumbnails is also set; only a null images
     * yields thumbnails. Example: images null and thumbnails T gives T; if both are null the
     * result is null.
     */
    public Thumbnails getRealThumbnail() {
        if (getImages() == null) {
            return getThumbnails();
        }
        return getImages();
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public Sounds getSounds() {
        return sounds;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getType() {
        return type;
    }

    public String getUploaded() {
        return uploaded;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFourCC(String fourCC) {
        this.fourCC = fourCC;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public void setFrameCount(Integer frameCount) {
        this.frameCount = frameCount;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(Thumbnails images) {
        this.images = images;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Replaces the list reference without copying; later changes to the caller's list show through
     * getLinks.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setPlaybacks(Playbacks playbacks) {
        this.playbacks = playbacks;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSounds(Sounds sounds) {
        this.sounds = sounds;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploaded(String uploaded) {
        this.uploaded = uploaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
