/*
 * Holds the user id and reset code from a password reset link; isValid requires both to be
 * non-empty.
 */
package com.galvano.spoch.models.customs;

import com.google.api.client.repackaged.com.google.common.base.Strings;

public class ResetPassParam extends HyperLinkData {
    String userId;
    String resetCode;

    public ResetPassParam(String userId, String resetCode) {
        this.userId = userId;
        this.resetCode = resetCode;
    }

    /**
     * Both fields start as empty strings, so a new instance stays invalid until the setters fill
     * them.
     */
    public ResetPassParam() {
        this.userId = "";
        this.resetCode = "";
    }

    public String getResetCode() {
        return resetCode;
    }

    public void setResetCode(String resetCode) {
        this.resetCode = resetCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean isValid() {
        // Null and empty both fail; for example, userId "u1" with resetCode "" returns false.
        return !Strings.isNullOrEmpty(userId) && !Strings.isNullOrEmpty(resetCode);
    }
}
