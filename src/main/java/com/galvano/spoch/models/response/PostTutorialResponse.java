/*
 * Response to posting a tutorial that returns the platform and the tutorial id, with viewedAt kept
 * as an unparsed string and a list of Link objects.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.List;

public class PostTutorialResponse extends BaseModel {

    @SerializedName("platform")
    public String platform;

    @SerializedName("tutorialId")
    public String tutorialId;

    @SerializedName("viewedAt")
    public String viewedAt;

    @SerializedName("links")
    public List<Link> links;
}
