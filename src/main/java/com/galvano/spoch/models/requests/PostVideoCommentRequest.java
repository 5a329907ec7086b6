/*
 * Request body for a video comment with a body, view info and annotations; the constructor fixes
 * commentType to videoComment and leaves the other fields to the caller.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.ViewInfoRequest;
import com.galvano.spoch.models.videos.annotations.AnnotationRequest;

import java.util.List;

public class PostVideoCommentRequest extends BaseModel {
    @SerializedName("commentType")
    public String commentType;
    @SerializedName("body")
    public String body;
    @SerializedName("viewInfo")
    public ViewInfoRequest viewInfo;
    @SerializedName("annotations")
    public List<AnnotationRequest> annotations;

    public PostVideoCommentRequest() {
        commentType = "videoComment";
    }
}
