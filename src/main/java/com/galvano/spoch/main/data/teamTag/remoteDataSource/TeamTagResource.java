/*
 * Gson model of one team tag, read from the JSON keys name and usageCount. An absent usageCount
 * leaves 0.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TeamTagResource extends BaseModel {
    @SerializedName("name")
    public String name;

    @SerializedName("usageCount")
    public int usageCount;

}
