/*
 * Request body for a password change, carrying the current and the new password under the keys
 * currentPassword and newPassword.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class ChangePasswordRequest extends BaseModel {

    @SerializedName("currentPassword")
    String currentPassword;
    @SerializedName("newPassword")
    String newPassword;

    public ChangePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
