package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * One item of an annotation reply; its type ("Drawing" or "Text") selects the subclass.
 */
public class AnnotationReplyItem extends BaseModel {
    @SerializedName("id")
    protected String id;

    @SerializedName("type")
    protected AnnotationReplyItemType type;

    public String getId() {
        return this.id;
    }

    public AnnotationReplyItemType getType() {
        return this.type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
