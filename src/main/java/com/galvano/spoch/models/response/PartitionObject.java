/*
 * Gson model carrying only the id of the object a summary is partitioned by.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PartitionObject extends BaseModel {
    @SerializedName("id")  private String id;

    public String getId() {
        return id;
    }
}
