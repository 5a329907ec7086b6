package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

public class LineExchangeRequest extends ExchangeRequest {
    /**
     * Initializes a new instance of the <see cref="LineExchangeRequest"/> class.
     *
     */
    public LineExchangeRequest(String clientId) {
        // The provider is fixed to Line; accessToken and idToken stay null until the caller sets
        // them.
        super(AccountProvider.Line, clientId);
    }

    /**
     * Gets or sets the access token.
     */
    @SerializedName("access_token")
    public String accessToken;

    /**
     * Gets or sets the identifier token.
     */
    @SerializedName("id_token")
    public String idToken;
}
