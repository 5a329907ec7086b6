package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;

/**
 * Sets the base provider to Apple, the provider the JSON carries; externalToken and this class's
 * own provider field stay null until the caller assigns them, and the latter is left out of the JSON.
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
     * This class's own provider. Transient: the JSON's provider is the base class's (Apple), and
     * Gson refuses a class with two fields of one JSON name.
     */
    @SerializedName("provider")
    public transient String provider;
}
