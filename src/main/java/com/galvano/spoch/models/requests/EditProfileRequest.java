/*
 * Request body for editing a profile name, with a public name field that the picture variant
 * extends.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class EditProfileRequest extends BaseModel {
    @SerializedName("name")
    public String name;

    public EditProfileRequest(String name) {
        this.name = name;
    }
}
