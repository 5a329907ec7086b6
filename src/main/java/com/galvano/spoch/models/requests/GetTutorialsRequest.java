/*
 * Query for tutorials whose constructor fixes platform to android, leaving userId and prefix null
 * until the caller sets them.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class GetTutorialsRequest extends BaseModel {

    @SerializedName("userId")
    public String userId;
    @SerializedName("platform")
    public String platform;
    @SerializedName("prefix")
    public String prefix;

    public GetTutorialsRequest() {
        this.platform = "android";
    }
}
