/*
 * Request body for creating a group with a name and a color; the color is a boxed Integer, so null
 * is allowed.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class CreateGroupRequest extends BaseModel {

    @SerializedName("name")
    final
    String name;
    @SerializedName("color")
    final
    Integer color;

    public CreateGroupRequest(String name, Integer color) {
        this.name = name;
        this.color = color;
    }
}
