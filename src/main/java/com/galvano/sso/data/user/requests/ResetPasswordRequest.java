/*
 * Gson body pairing a code with a new password, both set at construction and written under the
 * keys code and password.
 */
package com.galvano.sso.data.user.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

public class ResetPasswordRequest extends BaseModel {
    @SerializedName("code")
    String code;

    @SerializedName("password")
    String password;

    public ResetPasswordRequest(String code, String password) {
        this.code = code;
        this.password = password;
    }
}
