/*
 * Base for reply items sent in requests; each subclass passes its item type to this constructor,
 * and Gson writes it as "type".
 */
package com.galvano.spoch.models.videos.annotations.editreply.request;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItemType;

public abstract class PostAnnotationReplyItem extends BaseModel {
    @SerializedName("type")
    protected AnnotationReplyItemType type;

    public PostAnnotationReplyItem(AnnotationReplyItemType type) {
        this.type = type;
    }
}
