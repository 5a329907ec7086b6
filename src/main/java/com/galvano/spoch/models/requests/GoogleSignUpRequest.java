/*
 * Sign-up request body that combines an auth code and an ID token with a name and an email, all
 * public fields set directly by callers.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class GoogleSignUpRequest extends BaseModel {

    @SerializedName("authCode")
    public String authCode;

    @SerializedName("idToken")
    public String idToken;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

}
