/*
 * Gson body that names an external provider and carries whichever tokens or codes the caller sets
 * for it; every token field starts null.
 */
package com.galvano.sso.data.user.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.models.BaseModel;

public class ExternalTokenRequest extends BaseModel {
    @SerializedName("provider")
    public String provider = AccountProvider.Unknown.toString();

    @SerializedName("idToken")
    public String idToken;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("authToken")
    public String authToken;

    @SerializedName("authTokenSecret")
    public String authTokenSecret;

    @SerializedName("authCode")
    public String authCode;

    /**
     * Initializes a new instance of the <see cref="ExternalTokenRequest"/> class.
     */
    public ExternalTokenRequest(AccountProvider source) {
        // Replaces the Unknown default with the source's toString; a null source throws here.
        this.provider = source.toString();
    }

}
