/*
 * Holds the share id and token of a shared video link; both default to empty strings, and both
 * must be non-empty for isValid to pass.
 */
package com.galvano.spoch.models.customs;

import com.google.api.client.repackaged.com.google.common.base.Strings;

public class SharingVideoParam extends HyperLinkData {
    String shareId;
    String token;

    /**
     * No checks here: null or empty arguments are accepted and show up only as false from isValid.
     */
    public SharingVideoParam(String shareId, String token) {
        this.shareId = shareId;
        this.token = token;
    }

    public SharingVideoParam() {
        this.shareId = "";
        this.token = "";
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean isValid() {
        // For example, shareId "s" with token null gives false.
        return !Strings.isNullOrEmpty(shareId) && !Strings.isNullOrEmpty(token);
    }
}
