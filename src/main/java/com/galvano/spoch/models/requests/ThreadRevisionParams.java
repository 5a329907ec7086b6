package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * Body of a new thread revision: the changed content.
 */
public class ThreadRevisionParams extends BaseModel {
    @SerializedName("content")
    public RevisionContent content;
}
