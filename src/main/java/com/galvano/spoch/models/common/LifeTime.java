package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * Start and end, in seconds of the video, of an item shown on the timeline.
 */
public class LifeTime extends BaseModel {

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
