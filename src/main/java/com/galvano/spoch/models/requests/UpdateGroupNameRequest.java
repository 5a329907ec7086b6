/*
 * Request body holding only the new group name, serialized under name.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class UpdateGroupNameRequest extends BaseModel {
    @SerializedName("name") public String name;
}
