package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

/**
 * Sets the base provider to Apple; externalToken and this class's own provider field stay null
 * until the caller assigns them.
 */
public class AppleWebExchangeRequest extends ExchangeRequest {
    /**
     * Initializes a new instance of the <see cref="AppleWebExchangeRequest"/> class.
     */
    public AppleWebExchangeRequest(String clientId) {
        super(AccountProvider.Apple, clientId);
    }

    /**
     * Gets or sets the external token.
     */
    @SerializedName("externalToken")
    public String externalToken;

    /**
     * Gets or sets the provider.
     */
    @SerializedName("provider")
    public String provider;
}
