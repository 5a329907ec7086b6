/*
 * Response body holding a single items list, deserialized into HomeSearchTag objects.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.HomeSearchTag;

import java.util.List;

public class TeamTagResponse extends BaseModel {
    @SerializedName("items")
    public List<HomeSearchTag> items;
}
