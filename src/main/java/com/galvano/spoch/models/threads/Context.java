package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Picture;

/**
 * Where a thread, comment or notification lives: the room, with its name and picture.
 */
public class Context extends BaseModel {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("picture")
    public Picture picture;
}
