/*
 * Gson model naming what a summary is partitioned by: a type string, which populate matches
 * against Team or Organization, and the object that holds its id.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PartitionKey extends BaseModel {
    @SerializedName("type")   private String type;
    @SerializedName("object") private PartitionObject object;

    public PartitionObject getObject() {
        return object;
    }

    public String getType() {
        return type;
    }
}
