/*
 * Sign-up request body that pairs an access token with a name and an email, each mapped to its own
 * JSON key.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class FacebookSignUpRequest extends BaseModel {

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;
}
