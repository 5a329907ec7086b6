/*
 * Request body carrying the member ids to add to a group.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AddMemberToGroupRequest extends BaseModel {
    @SerializedName("memberIds")
    private List<String> memberIds = new ArrayList<>();

    public AddMemberToGroupRequest(List<String> memberIds) {
        // Replaces the empty default list, so passing null leaves the field null.
        this.memberIds = memberIds;
    }
}
