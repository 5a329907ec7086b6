/*
 * Request body for changing a member's role; it identifies the member only, by user id.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class EditMemberRoleRequest extends BaseModel {

    @SerializedName("userId")
    final
    String userId;

    public EditMemberRoleRequest(String userId) {
        this.userId = userId;
    }
}
