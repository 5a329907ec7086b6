package com.galvano.spoch.models.tags;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/*
 * Model class for captured Tags
 * during home search
 */

public class HomeSearchTag extends BaseModel {

    @SerializedName("name")
    public String name;

    /**
     * Stays 0 when the payload has no usageCount.
     */
    @SerializedName("usageCount")
    public int usageCount;
}
