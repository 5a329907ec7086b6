package com.galvano.spoch.models.adapter.roommember;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * A member of a room: a user, or a role or group of the team, told apart by type.
 */
public class RoomMember extends BaseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
