/*
 * Receives the outcome of the Microsoft sign-in that LoginButtonListener starts. On success it
 * sends the Microsoft access and ID tokens to the OpenID exchange endpoint and hands the resulting
 * token to MicrosoftTokenSubscriber, which reaches the presenter through this callback's field. On
 * error it hides loading when the view is active and, unless the sign-in was cancelled, logs the
 * exception and shows the weak-network text.
 */
package com.galvano.sso.screens.fragment.login.login;

import com.microsoft.identity.client.IAuthenticationResult;
import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.data.openIdAuth.requests.MicrosoftExchangeRequest;
import com.galvano.sso.data.utils.APIObservableParser;
import com.galvano.sso.microsoft.MSOLoginCallback;
import com.galvano.sso.microsoft.MicrosoftSignInCancelledException;

import rx.android.schedulers.AndroidSchedulers;

class MicrosoftLoginCallback implements MSOLoginCallback {
    public final LoginPresenter presenter;

    public MicrosoftLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Exception exception) {
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            // A cancelled sign-in only hides loading; it is neither logged nor reported.
            if (!(exception instanceof MicrosoftSignInCancelledException)) {
                GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(exception);
                this.presenter.view.showError(R.string.weak_network_error);
            }

        }
    }

    @Override
    public final void onSuccess(IAuthenticationResult authenticationResult) {
        String clientId = GalvanoSignOn.Companion.getInstance().getClientIdConfig().clientId;
        // A missing ID token is sent as an empty string, so the request never carries a null ID
        // token.
        String idToken = authenticationResult.getAccount().getIdToken() != null ? authenticationResult.getAccount().getIdToken() : "";
        MicrosoftExchangeRequest request = new MicrosoftExchangeRequest(clientId, authenticationResult.getAccessToken(), idToken);
        // observeOn moves delivery to the main thread because MicrosoftTokenSubscriber updates the
        // view.
        this.presenter.microsoftSubscription = APIObservableParser.toSingleWithErrorFallback(GalvanoSignOn.Companion.getInstance().getOpenIdAuthRepository().endPoint.exchangeIdToken(request.grantType, request.provider, request.clientId, request.idToken, request.accessToken)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MicrosoftTokenSubscriber(this));
    }
}
