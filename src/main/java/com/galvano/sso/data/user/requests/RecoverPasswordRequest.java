/*
 * Gson body holding one email address, set at construction and written under the JSON key email.
 */
package com.galvano.sso.data.user.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

public class RecoverPasswordRequest extends BaseModel {
    @SerializedName("email")
    String email;

    public RecoverPasswordRequest(String email) {
        this.email = email;
    }
}
