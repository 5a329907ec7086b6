/*
 * Gson model of one linked login: its provider string and a Link read from the JSON key "name";
 * only provider has a getter.
 */
package com.galvano.sso.data.user;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;
import com.galvano.sso.models.common.Link;

public class LoginProvider extends BaseModel {
    @SerializedName("provider")
    private String provider;

    @SerializedName("name")
    private Link providerKey;

    public final String getProvider() { return provider; }
}
