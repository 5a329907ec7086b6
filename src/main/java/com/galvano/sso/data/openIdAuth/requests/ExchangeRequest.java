package com.galvano.sso.data.openIdAuth.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.models.BaseModel;

public abstract class ExchangeRequest extends BaseModel {
    /**
     * Initializes a new exchange request.
     *
     * @param source The source.
     * @param clientId The client identifier.
     */
    public ExchangeRequest(AccountProvider source, String clientId) {
        // Field initializers run before this body, so the Unknown default is always replaced by
        // the given source; a null source throws.
        this.provider = source.toString();
        this.clientId = clientId;
    }

    /**
     * Gets or sets the provider.
     */
    @SerializedName("provider")
    public String provider = AccountProvider.Unknown.toString();

    /**
     * Gets or sets the type of the grant.
     */
    @SerializedName("grant_type")
    public String grantType = "external_identity";

    /**
     * Gets or sets the client identifier.
     */
    @SerializedName("client_id")
    public String clientId;
}
