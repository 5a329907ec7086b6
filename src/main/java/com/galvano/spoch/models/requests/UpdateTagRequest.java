/*
 * Request body for renaming a tag, carrying its group key and its new name, both set through the
 * constructor.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class UpdateTagRequest extends BaseModel {
    @SerializedName("groupKey") public String groupKey;
    @SerializedName("name")     public String name;

    public UpdateTagRequest(String groupKey, String name) {
        this.groupKey = groupKey;
        this.name = name;
    }
}
