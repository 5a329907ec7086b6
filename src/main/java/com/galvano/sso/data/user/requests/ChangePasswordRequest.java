/*
 * Gson body for a password change, holding the current and new passwords under the JSON keys
 * currentPassword and newPassword, both stored as given.
 */
package com.galvano.sso.data.user.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

public class ChangePasswordRequest extends BaseModel {
    @SerializedName("currentPassword")
    String currentPassword;

    @SerializedName("newPassword")
    String newPassword;

    /**
     * Changes password with the provided new password
     */
    public ChangePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
