/*
 * Request body for accepting a shared thread, carrying a share token together with a team id and a
 * room id, set in the constructor and held in public fields.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class ThreadShareAcceptRequest extends BaseModel {

    @SerializedName("token")
    public String token;

    @SerializedName("teamId")
    public String teamId;

    @SerializedName("roomId")
    public String roomId;


    public ThreadShareAcceptRequest(final String token, final String teamId, final String roomId) {
        this.token = token;
        this.teamId = teamId;
        this.roomId = roomId;
    }
}
