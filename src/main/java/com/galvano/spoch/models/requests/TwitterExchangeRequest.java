/*
 * Request body carrying an auth token and its matching secret, each under its own JSON key.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TwitterExchangeRequest extends BaseModel {
    @SerializedName("authToken")
    public String authToken;

    @SerializedName("authTokenSecret")
    public String authTokenSecret;

}
