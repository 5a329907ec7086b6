/*
 * Holds three strings, the external token, the external refresh token and the provider, which Gson
 * maps to JSON keys of the same names. The setters do no validation. Implementing
 * RegisterExternalParam lets this class be passed wherever that marker type is accepted.
 */
package com.galvano.spoch.models.registerparam;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class AppleRegisterParam extends BaseModel implements RegisterExternalParam {
    @SerializedName("externalToken")
    private String externalToken;

    @SerializedName("externalRefreshToken")
    private String externalRefreshToken;

    @SerializedName("provider")
    private String provider;

    public String getExternalRefreshToken() {
        return externalRefreshToken;
    }

    public String getExternalToken() {
        return externalToken;
    }

    public String getProvider() {
        return provider;
    }

    public void setExternalRefreshToken(String externalRefreshToken) {
        this.externalRefreshToken = externalRefreshToken;
    }

    public void setExternalToken(String externalToken) {
        this.externalToken = externalToken;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
