package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

public class MicrosoftExchangeRequest extends ExchangeRequest {
    /**
     * Initializes a new instance of the <see cref="MicrosoftExchangeRequest"/> class.
     */
    public MicrosoftExchangeRequest(String clientId, String accessToken, String idToken) {
        // Unlike the other exchange requests, both tokens are taken here, so the caller supplies
        // them when building the request.
        super(AccountProvider.Microsoft, clientId);
        this.accessToken = accessToken;
        this.idToken = idToken;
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
