/*
 * JSON payload for the time and type that Action.getActionRequest assigns directly into these
 * public fields.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class ActionRequest extends BaseModel {

    @SerializedName("time")
    public double time;

    @SerializedName("type")
    public String type;

}
