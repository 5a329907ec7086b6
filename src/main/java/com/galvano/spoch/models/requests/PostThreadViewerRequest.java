/*
 * Request body recording a thread viewer, identified only by user id.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PostThreadViewerRequest extends BaseModel {
    @SerializedName("userId")
    String userId;

    public PostThreadViewerRequest(String userId) {
        this.userId = userId;
    }
}
