/*
 * Request body holding an auth code and an ID token; a field that no caller sets stays null.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class GoogleExchangeRequest extends BaseModel {

    @SerializedName("authCode")
    public String authCode;

    @SerializedName("idToken")
    public String idToken;
}
