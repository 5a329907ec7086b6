/*
 * Request body with a provider name and an external token, each written to JSON under the key of
 * the same name.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class AppleWebExchangeRequest extends BaseModel {
    @SerializedName("provider")
    public String provider;

    @SerializedName("externalToken")
    public String externalToken;
}
