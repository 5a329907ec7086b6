/*
 * Gson-mapped audio details: bitrate, sample rate, a key and a URL, exposed through plain getters
 * and setters. Bitrate and sample rate are boxed Integers, so they are null when their keys are
 * absent and must be checked before unboxing.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Sound extends BaseModel {

    @SerializedName("bitrate")
    private Integer bitrate;

    @SerializedName("key")
    private String key;

    @SerializedName("sampleRate")
    private Integer sampleRate;

    @SerializedName("url")
    private String url;

    public Integer getBitrate() {
        return bitrate;
    }

    public String getKey() {
        return key;
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public String getUrl() {
        return url;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
