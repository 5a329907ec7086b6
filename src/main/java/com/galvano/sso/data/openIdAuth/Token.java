/*
 * Gson model of the token endpoint's JSON reply, which can also be built from an AppAuth
 * TokenResponse. Only the access and refresh tokens are exposed.
 */
package com.galvano.sso.data.openIdAuth;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

import net.openid.appauth.TokenResponse;

public class Token extends BaseModel {

    @SerializedName("access_token")
    private String accessToken;
    /**
     * Gson calls the no-argument constructor, so these three fields stay "" when their keys are
     * missing from the JSON.
     */
    @SerializedName("token_type")
    private String tokenType = "";
    @SerializedName("scope")
    private String scope    = "";
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("id_token")
    private String idToken  = "";


    public Token() {
    }

    /**
     * Every field is copied as it is, so a null in the response replaces the "" defaults.
     */
    public Token (TokenResponse response) {
        this.refreshToken = response.refreshToken;
        this.accessToken = response.accessToken;
        this.tokenType = response.tokenType;
        this.scope = response.scope;
        this.idToken = response.idToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
