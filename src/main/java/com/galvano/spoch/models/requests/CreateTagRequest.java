/*
 * Request body for creating a tag; it sends only the tag name under the key name.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class CreateTagRequest extends BaseModel {
    @SerializedName("name")
    private final String name;

    public CreateTagRequest(String name) {
        this.name = name;
    }
}
