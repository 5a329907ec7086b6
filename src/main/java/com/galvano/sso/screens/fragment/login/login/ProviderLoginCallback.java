/*
 * Receives three kinds of asynchronous results and forwards them to a login presenter: a fetched
 * issuer configuration, a token exchange result and an OK confirmation. The presenter field is
 * typed as Object and cast at each entry point. An instance used for the configuration or token
 * callbacks must therefore be built with a LoginPresenter, and one used for onOk with a
 * LoginSessionSubscriber. A successful configuration fetch asks the view to start an authorization
 * request, and a token response starts a login session for the provider chosen by providerIndex.
 */
package com.galvano.sso.screens.fragment.login.login;

import android.net.Uri;
import android.util.Log;

import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.core.OnOkCallbackListener;
import com.galvano.sso.data.openIdAuth.Token;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import java.util.HashMap;
import java.util.Locale;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

public final class ProviderLoginCallback
		implements
			AuthorizationService.TokenResponseCallback,
			AuthorizationServiceConfiguration.RetrieveConfigurationCallback,
			OnOkCallbackListener {

	public final Object presenter;
	/**
	 * Chooses the account provider in onTokenRequestCompleted: 0 means Twitter, and any other
	 * value (1, -1, 7) means Apple.
	 */
	public final int providerIndex;

	public ProviderLoginCallback(Object presenter, int providerIndex) {
		this.providerIndex = providerIndex;
		this.presenter = presenter;
	}

	//TokenResponseCallback
	@Override
	public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException e) {
		switch (this.providerIndex) {
			case 0:
				LoginPresenter presenter = (LoginPresenter) this.presenter;
				LoginResultLogger loginResultLogger = presenter.resultLogger;
				// AppAuth passes either a response or an exception, so a null tokenResponse means
				// the exchange failed or was cancelled and e explains why.
				if (tokenResponse != null) {
					Token token = new Token(tokenResponse);
					// The presenter's result logger may be null, so every logging call is guarded.
					if (loginResultLogger != null) {
						loginResultLogger.logAuthStarted();
					}
					presenter.startLoginSession(AccountProvider.Twitter.toString(), token);
				} else {
					if (loginResultLogger != null) {
						loginResultLogger.logLoginCancelled();
					}
					// UI updates are skipped once the view is inactive, so a late callback does
					// not touch a screen that is gone.
					if (presenter.view.isActive()) {
						presenter.view.showError(2131952265);
						presenter.view.hideLoading();
					}
				}
				return;
			default:
				presenter = (LoginPresenter) this.presenter;
				loginResultLogger = presenter.resultLogger;
				if (tokenResponse != null) {
					Token token = new Token(tokenResponse);
					if (loginResultLogger != null) {
						loginResultLogger.logTokenRequested();
					}
					presenter.startLoginSession(AccountProvider.Apple.toString(), token);
				} else {
					if (loginResultLogger != null) {
						loginResultLogger.logConfigRequested();
					}
					if (presenter.view.isActive()) {
						// Error handling goes to the presenter, and any exception is also reported
						// to the global result logger; both happen only while the view is active.
						presenter.handleAuthError(e, 2131952265);
						if (e != null) {
							GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(e);
						}
					}
				}
		}
	}

	//OnOkCallbackListener
	@Override
	public void onOk() {
		// Reaches the LoginPresenter through the subscriber's presenter field; a
		// ClassCastException results if this instance was built with a LoginPresenter directly.
		LoginPresenter loginPresenter = ((LoginSessionSubscriber) this.presenter).presenter;
		if (loginPresenter.view != null && loginPresenter.view.isActive()) {
			loginPresenter.view.hideLoading();
		}
	}

	//RetrieveConfigurationCallback
	@Override
	public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration config, AuthorizationException e) {
		LoginPresenter presenter = (LoginPresenter) this.presenter;
		String string = LoginPresenter.clientId;
		// On a failed discovery fetch the error is logged and handed to the presenter with -1 in
		// place of a message resource, and no request is built.
		if (e != null) {
			Log.e("LoginPresenter", "failed to fetch configuration");
			GalvanoSignOn.Companion.getInstance().getLoginResultLogger()
					.logError("failed to fetch issuer configuration");
			presenter.handleAuthError(e, -1);
			return;
		} else {
			GalvanoSignOn.Companion instance = GalvanoSignOn.Companion;
			String clientId = instance.getInstance().getClientIdConfig().clientId;
			// The issuer string from the OpenID config is parsed and passed as the request's
			// redirect URI.
			String redirectUri = instance.getInstance().getOpenIdConfig().issuer;
			Uri uri = Uri.parse(redirectUri);
			AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(config, clientId,
					"code", uri);
			// Locale language codes are ISO 639 ("ja" for Japanese); the server expects "jp"
			String language = !Locale.getDefault().getLanguage().toLowerCase().equals("ja") ? "en" : "jp";
			// acr_values selects idp:Apple and hl carries the language; for example, a device
			// locale of "fr" sends hl=en.
			HashMap<String, String> parameters = new HashMap<>();
			parameters.put("acr_values", "idp:Apple");
			parameters.put("hl", language);
			// Under OpenID Connect, offline_access in the scope requests a refresh token alongside
			// the ID and access tokens.
			builder.setScope("openid profile email offline_access");
			builder.setAdditionalParameters(parameters);
			AuthorizationRequest authRequest = builder.build();
			// The request reaches the view only while it is active; otherwise it is dropped
			// without notice.
			boolean active = presenter.view.isActive();
			if (active) {
				presenter.view.hideLoading();
				presenter.view.startAuthorization(authRequest);
				return;
			}
			return;
		}
	}

}
