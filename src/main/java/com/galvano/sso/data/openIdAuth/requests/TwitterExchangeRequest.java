package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

public class TwitterExchangeRequest extends ExchangeRequest {
    /**
     * Initializes a new instance of the <see cref="TwitterExchangeRequest"/> class.
     */
    public TwitterExchangeRequest(String clientId) {
        // The provider is fixed to Twitter; the token and secret go out as auth_token and
        // auth_token_secret.
        super(AccountProvider.Twitter, clientId);
    }

    /**
     * Gets or sets the OAuth token.
     */
    @SerializedName("auth_token")
    public String authToken;

    /**
     * Gets or sets the OAuth secret.
     */
    @SerializedName("auth_token_secret")
    public String authTokenSecret;
}
