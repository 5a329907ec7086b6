/*
 * Sign-up request body with an auth token and its secret plus a name and an email, all public
 * fields set directly by callers.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TwitterSignUpRequest extends BaseModel {
    @SerializedName("authToken")
    public String authToken;

    @SerializedName("authTokenSecret")
    public String authTokenSecret;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;
}
