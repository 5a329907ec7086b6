/*
 * Request body carrying a single access token under the accessToken JSON key.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class LineExchangeRequest extends BaseModel {
    @SerializedName("accessToken")
    public String accessToken;
}
