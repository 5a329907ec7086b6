/*
 * Request body for committing a video, with a single createDefaultVideo value passed through as a
 * string rather than a boolean.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class CommitVideoRequest extends BaseModel {

    @SerializedName("createDefaultVideo")
    final String createDefaultVideo;

    public CommitVideoRequest(String createDefaultVideo) {
        this.createDefaultVideo = createDefaultVideo;
    }
}
