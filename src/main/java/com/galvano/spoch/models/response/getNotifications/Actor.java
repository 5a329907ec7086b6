/*
 * Gson model of a notification actor: id, type, userType, name and picture are read under the same
 * JSON keys, and afterwards only id, name and picture can be set, while type and userType stay as
 * parsed.
 */
package com.galvano.spoch.models.response.getNotifications;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Picture;

/**
 * Who did what a notification tells of.
 */
public class Actor extends BaseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("userType")
    private String userType;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the JSON has no picture.
     */
    public Picture getPicture() {
        return picture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }
}
