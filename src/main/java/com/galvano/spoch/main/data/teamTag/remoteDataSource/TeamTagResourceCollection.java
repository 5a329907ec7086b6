/*
 * Gson wrapper for the tag list sent under the JSON key items. The field stays null when that key
 * is absent.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

public class TeamTagResourceCollection extends BaseModel {
    @SerializedName("items")
    public List<TeamTagResource> items;
}
