/*
 * Refreshes the LINE login through the LINE SDK, then trades the fresh LINE access token for a
 * sign-on server token and passes the server reply to the Rx emitter given to call. The SDK
 * session is verified first and then refreshed. The exchange request is posted only when both
 * steps succeed, and LineTokenExchangeSubscriber relays its events. A LINE network error reaches
 * the emitter as RefreshTokenFailNetworkIssue; any other LINE failure logs the SDK out and throws
 * LoginProviderRefreshTokenError.
 */
package com.galvano.sso.data.accessTokenProvider;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.exceptions.RefreshTokenFailNetworkIssue;
import com.galvano.sso.data.openIdAuth.OpenIDAuthRemoteEndPoint;
import com.galvano.sso.data.openIdAuth.requests.LineExchangeRequest;

import rx.Emitter;
import rx.functions.Action1;

public final class LineLoginAction implements Action1 {

    public final String lineToken;
    public final OpenIDAuthRemoteEndPoint endPoint;

    public LineLoginAction(String lineToken, OpenIDAuthRemoteEndPoint endPoint) {
        this.lineToken = lineToken;
        this.endPoint = endPoint;
    }

    @Override
    public void call(Object o) {
        // The cast holds only when the action is used as an Emitter-based Observable source; any
        // other argument makes it throw.
        Emitter emitter = (Emitter)o;
        GalvanoSignOn.Companion signOn = GalvanoSignOn.Companion;
        // The context and channel id are read from the GalvanoSignOn singleton, so that instance
        // must be set up before call runs.
        LineApiClientBuilder clientBuilder = new LineApiClientBuilder(signOn.getInstance().getContext(), signOn.getInstance().getLineConfig().channelId);
        LineApiClient lineApiClient = clientBuilder.build();
        // verifyToken and refreshAccessToken return their responses directly, so both run in order
        // on the subscribing thread.
        LineApiResponse clientResponse = lineApiClient.verifyToken();
        if (clientResponse.isSuccess()) {
            LineApiResponse refreshToken = lineApiClient.refreshAccessToken();
            if (refreshToken.isSuccess()) {
                // The request is built from the constructor's lineToken and then given the
                // refreshed token as its access token.
                LineExchangeRequest request = new LineExchangeRequest(this.lineToken);
                String lineAccessToken = ((LineAccessToken)refreshToken.getResponseData()).getTokenString();
                request.accessToken = lineAccessToken;
                this.endPoint.exchangeAccessToken(request.grantType, request.provider, request.clientId, request.idToken, request.accessToken).subscribe(new LineTokenExchangeSubscriber(emitter));
            } else {
                if (refreshToken.getResponseCode() != LineApiResponseCode.NETWORK_ERROR) {
                    lineApiClient.logout();
                    throw new LoginProviderRefreshTokenError("Can not refresh line access token");
                }

                emitter.onError(new RefreshTokenFailNetworkIssue());
            }
        } else if (clientResponse.getResponseCode() != LineApiResponseCode.NETWORK_ERROR) {
            // This produces messages such as "lineTkE:SERVER_ERROR:" followed by the error data
            // text.
            String errorCode = clientResponse.getResponseCode().toString();
            String errorData = clientResponse.getErrorData().toString();
            lineApiClient.logout();
            throw new LoginProviderRefreshTokenError("lineTkE:" + errorCode + ":" + errorData);
        } else {
            emitter.onError(new RefreshTokenFailNetworkIssue());
        }

    }

}
