/*
 * Request body for posting a comment of a given type with a body; createdDate and userId are
 * public and stay null unless the caller fills them.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PostCommentRequest extends BaseModel {
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("userId")
    public String userId;
    @SerializedName("commentType")
    public String commentType;
    @SerializedName("body")
    public String body;

    public PostCommentRequest(String commentType, String body) {
        this.commentType = commentType;
        this.body = body;
    }
}
