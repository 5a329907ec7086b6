/*
 * Receives the Microsoft refresh result and either reports the failure or posts the new tokens to
 * the sign-on server's id-token exchange. MicrosoftTokenExchangeSubscriber then relays that
 * response through this callback's emitter. Both paths first read the shared cancelled flag and do
 * nothing once it is true.
 */
package com.galvano.sso.data.accessTokenProvider;

import com.microsoft.identity.client.IAuthenticationResult;
import com.galvano.sso.data.openIdAuth.OpenIDAuthRemoteEndPoint;
import com.galvano.sso.data.openIdAuth.requests.MicrosoftExchangeRequest;
import com.galvano.sso.microsoft.MSOLoginCallback;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import rx.Emitter;

class MicrosoftRefreshTokenCallback implements MSOLoginCallback {
    public final AtomicReference cancelled;
    public final String authCode;
    public final OpenIDAuthRemoteEndPoint endPoint;
    public final Emitter emitter;


    public MicrosoftRefreshTokenCallback(AtomicReference cancelled, String authCode, OpenIDAuthRemoteEndPoint endPoint, Emitter emitter) {
        this.cancelled = cancelled;
        this.authCode = authCode;
        this.endPoint = endPoint;
        this.emitter = emitter;
    }

    @Override
    public final void onError(final Exception ex) {
        if ((Boolean) this.cancelled.get()) {
            return;
        } else if (ex instanceof IOException) {
            this.emitter.onError(ex);
        } else {
            this.emitter.onError(new LoginProviderRefreshTokenError(ex));
        }
    }

    @Override
    public final void onSuccess(final IAuthenticationResult result) {
        if ((Boolean) this.cancelled.get()) {
            return;
        } else {
            // A missing id token is sent as an empty string rather than null.
            String idToken = result.getAccount().getIdToken() != null ? result.getAccount().getIdToken() : "";
            MicrosoftExchangeRequest request = new MicrosoftExchangeRequest(this.authCode, result.getAccessToken(), idToken);
            // The subscriber keeps this callback to reach its cancelled flag and emitter.
            this.endPoint.exchangeIdToken(request.grantType, request.provider, request.clientId, request.idToken, request.accessToken).subscribe(new MicrosoftTokenExchangeSubscriber(this));
        }
    }


}
