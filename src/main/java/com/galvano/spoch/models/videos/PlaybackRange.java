package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * The part of a video, in seconds, that plays.
 */
public class PlaybackRange extends BaseModel {

    @SerializedName("start")
    private Double start;

    @SerializedName("end")
    private Double end;

    public Double getStart() {
        return start;
    }

    public Double getEnd() {
        return end;
    }
}
