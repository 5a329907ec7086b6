/*
 * Request body for patching an invite, holding an invite id, a token and an accepted value, each
 * fixed once in the constructor.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PatchInviteRequest extends BaseModel {
    @SerializedName("inviteId")
    final String inviteId;

    @SerializedName("token")
    final String token;

    /**
     * The accepted value is declared as a String rather than a boolean, so it is serialized as a
     * JSON string.
     */
    @SerializedName("accepted")
    final String accepted;

    public PatchInviteRequest(final String inviteId, final String token, final String accepted) {
        this.inviteId = inviteId;
        this.token = token;
        this.accepted = accepted;
    }

}
