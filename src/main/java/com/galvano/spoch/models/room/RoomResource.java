/*
 * Gson model of a room: each JSON key fills the field of the same name, and the getters return
 * those fields unchanged.
 */
package com.galvano.spoch.models.room;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * A room of a team as the API returns it.
 */
public class RoomResource extends BaseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("picture")
    private Picture picture;

    /**
     * Starts as an empty list, so a missing key leaves it empty; an explicit JSON null still sets
     * it to null, which RoomItem falls back from.
     */
    @SerializedName("permissions")
    private List<String> permissions = new ArrayList<>();

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Picture getPicture() {
        return picture;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
