/*
 * Request body naming a tutorial, with the platform field set to "Android" until a caller
 * overwrites it.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class PostTutorialRequest extends BaseModel {
    @SerializedName("platform")
    public String platform = "Android";

    @SerializedName("tutorialId")
    public String tutorialId;
}
