package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

public class GoogleExchangeRequest extends ExchangeRequest {
    /**
     * Initializes a new instance of the <see cref="GoogleExchangeRequest"/> class.
     *
     */
    public GoogleExchangeRequest(String clientId) {
        // The provider is fixed to Google; idToken and authCode stay null until the caller sets
        // them.
        super(AccountProvider.Google, clientId);
    }

    /**
     * Gets or sets the identifier token.
     */
    @SerializedName("id_token")
    public String idToken;

    /**
     * Gets or sets the authentication code.
     */
    @SerializedName("auth_code")
    public String authCode;
}
