/*
 * Payload for start and end, filled by TimeFrame.getRequest; as primitives, both keys always carry
 * a number.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class LifetimeRequest extends BaseModel {

    @SerializedName("end")
    public double end;

    @SerializedName("start")
    public double start;

}
