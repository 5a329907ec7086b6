/*
 * Request body holding a list of tag requests, typed with the TagRequest class nested in
 * UpdateThreadTagRequest and starting out empty.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UpdateThreadRequest extends BaseModel {
    @SerializedName("tags")
    private List<UpdateThreadTagRequest.TagRequest> tags = new ArrayList<>();
}
