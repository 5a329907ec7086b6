/*
 * Request body carrying only an access token, serialized under the accessToken key.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class FacebookExchangeRequest extends BaseModel {
    @SerializedName("accessToken")
    public String accessToken;
}
