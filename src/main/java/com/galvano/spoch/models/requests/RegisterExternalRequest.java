/*
 * Request body for registering through an external provider, holding the provider name, its token,
 * secret and refresh token, plus a user name and an email. Every field is private and is assigned
 * only in the constructor, and the class has no setters, so an instance keeps the values it was
 * built with.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class RegisterExternalRequest extends BaseModel {
    @SerializedName("provider")
    private String provider;

    @SerializedName("externalToken")
    private String externalToken;

    @SerializedName("externalSecret")
    private String externalSecret;

    @SerializedName("externalRefreshToken")
    private String externalRefreshToken;

    @SerializedName("userName")
    private String userName;

    @SerializedName("email")
    private String email;

    /**
     * Stores each argument as given, without null or empty checks, so how a null argument appears
     * in the JSON depends on the Gson configuration.
     */
    public RegisterExternalRequest(final String provider,
                                   final String externalToken, final String externalSecret,
                                   final String externalRefreshToken,
                                   final String userName, final String email) {
        this.provider = provider;
        this.externalToken = externalToken;
        this.externalSecret = externalSecret;
        this.externalRefreshToken = externalRefreshToken;
        this.userName = userName;
        this.email = email;
    }
}
