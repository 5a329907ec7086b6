/*
 * Gson model for editor settings whose only content is the tagging parameters, read from the
 * "tagging" JSON key.
 */
package com.galvano.spoch.models.tags.offsetSettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class EditorParams extends BaseModel {

    @SerializedName("tagging")
    private TaggingParams taggingParams;

    public TaggingParams getTaggingParams() {
        return taggingParams;
    }

    public void setTaggingParams(TaggingParams taggingParams) {
        this.taggingParams = taggingParams;
    }
}
