/*
 * Request body for password recovery that sends only the account email address.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class RecoverPasswordRequest extends BaseModel {

    @SerializedName("email")
    String email;

    public RecoverPasswordRequest(String email) {
        this.email = email;
    }
}
