/*
 * Request body for copying a thread: it names the source thread, gives the copy a title and
 * description, and nests a Content object with type, view info, tags, annotations, recording date
 * and organization id. There is no constructor, so the caller sets every public field.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.ViewInfoRequest;
import com.galvano.spoch.models.videos.annotations.AnnotationRequest;

import java.util.Date;
import java.util.List;

public class CopyThreadRequest extends BaseModel {

    @SerializedName("sourceThreadId")
    public String sourceThreadId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("content")
    public CopyThreadRequest.Content content;

    public static class Content extends BaseModel {
        @SerializedName("type")
        public String type;
        /**
         * The Java field name differs from its JSON key; it is sent as viewInfo.
         */
        @SerializedName("viewInfo")
        public ViewInfoRequest viewInfoRequest;
        @SerializedName("tags")
        public List<TagBase> tags;
        @SerializedName("annotations")
        public List<AnnotationRequest> annotations;
        @SerializedName("recorded")
        public Date recorded;
        @SerializedName("organizationId")
        public String organizationId;
    }

}
