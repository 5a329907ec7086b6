/*
 * Holds the parameters of an invitation link: an id, a token and a reseller name, each starting as
 * an empty string. The object is valid only when both id and token are non-empty. The reseller is
 * optional and falls back to a default value when it is read.
 */
package com.galvano.spoch.models.customs;

import com.google.api.client.repackaged.com.google.common.base.Strings;

public class InvitationParam extends HyperLinkData {
    String invitationId;
    String invitationToken;
    String reseller;

    public InvitationParam() {
        this.invitationId = "";
        this.invitationToken = "";
        this.reseller = "";
    }

    public String getInvitationId() {
        return invitationId;
    }

    public String getInvitationToken() {
        return invitationToken;
    }

    public String getReseller() {
        // A null or empty reseller reads as the string form of ResellerType.Unknown, so an unset
        // reseller returns that fallback instead of null or "".
        return Strings.isNullOrEmpty(this.reseller) ? ResellerType.Unknown.toString() : this.reseller;
    }

    @Override
    public boolean isValid() {
        // isNullOrEmpty treats null as missing, so a null passed to setInvitationId or
        // setInvitationToken fails validation too.
        return !Strings.isNullOrEmpty(invitationId) && !Strings.isNullOrEmpty(invitationToken);
    }

    public void setInvitationId(String id) {
        invitationId = id;
    }

    public void setInvitationToken(String token) {
        invitationToken = token;
    }

    public void setReseller(String reseller) {
        this.reseller = reseller;
    }
}
