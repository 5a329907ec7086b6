/*
 * Outgoing video payload that Video.getVideoRequest assigns into public fields: title, tags, view
 * info and annotation requests, plus organizationId and sourceVideoId. Those last two are null
 * unless the source video had an organizationId.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.annotations.AnnotationRequest;

import java.util.List;

public class VideoRequest extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("tags")
    public List<TagBase> tags;

    @SerializedName("viewInfo")
    public ViewInfoRequest viewInfo;

    @SerializedName("organizationId")
    public String organizationId;

    @SerializedName("sourceVideoId")
    public String sourceVideoId;

    @SerializedName("annotations")
    public List<AnnotationRequest> annotations;
}
