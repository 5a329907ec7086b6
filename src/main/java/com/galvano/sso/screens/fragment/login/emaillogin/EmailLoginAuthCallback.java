/*
 * Carries the email login through AppAuth in three roles. After the issuer's configuration is
 * fetched, it builds a code-flow authorization request and asks the view to launch it. After the
 * code is exchanged, it starts the session lookup with the new token. As the OK listener of error
 * dialogs, it pops the login fragment off the back stack. It works on the presenter's public
 * fields and replaces any earlier subscription before starting a new one.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.galvano.sso.R;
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
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;

public final class EmailLoginAuthCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback,
        AuthorizationService.TokenResponseCallback, OnOkCallbackListener {

    private final EmailLoginPresenter presenter;

    public EmailLoginAuthCallback(EmailLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFetchConfigurationCompleted(@Nullable AuthorizationServiceConfiguration serviceConfiguration,
                  @Nullable AuthorizationException ex) {

        if (ex != null) {
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logError("EmailLogin: failed to fetch configuration");
            // -1 makes handleAuthError fall back to its failed_fetching_user message unless the
            // failure is a network error.
            presenter.handleAuthError(ex, -1);
        } else {
            GalvanoSignOn.Companion galvanoSignIn = GalvanoSignOn.Companion;
            // The issuer URL from the OpenID config is passed as the redirect URI.
            AuthorizationRequest.Builder authRequestBuilder =
                    new AuthorizationRequest.Builder(
                            serviceConfiguration, // the authorization service configuration
                            galvanoSignIn.getInstance().getClientIdConfig().clientId, // the client ID, typically pre-registered and static
                            ResponseTypeValues.CODE, // the response_type value: we want a code
                            Uri.parse(galvanoSignIn.getInstance().getOpenIdConfig().issuer));

            // set languate hl
            String languate = Locale.getDefault()
                    .getLanguage()
                    .toLowerCase()
                    .equals("ja") ? "ja" : "en";
            // The hl value is "ja" only for a Japanese default locale; any other, such as "fr",
            // gives "en".
            HashMap<String, String> additionalParams = new HashMap<String, String>();
            additionalParams.put("hl", languate);

            // In OpenID Connect, offline_access asks the server for a refresh token alongside the
            // ID and access tokens.
            authRequestBuilder.setScope("openid profile email offline_access");
            authRequestBuilder.setAdditionalParameters(
                    additionalParams);
            AuthorizationRequest request = authRequestBuilder.build();

            // The request is dropped silently if the fragment has been detached or is finishing.
            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.hideLoading();
                presenter.view.launchAuthorization(request);
            }
        }
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex) {
        LoginResultLogger loginResultLogger = presenter.loginResultLogger;

        // A non-null response means the code exchange succeeded; ex is only consulted on failure.
        if (response != null) {
            Token token = new Token(response);
            if (loginResultLogger != null)
                loginResultLogger.logLoginSucceeded();

            // Any earlier user lookup is cancelled so only the newest token's result reaches
            // EmailLoginUserFetchSubscriber.
            if (presenter.subscription != null) {
                presenter.subscription.unsubscribe();
                presenter.subscription = null;
            }
            presenter.subscription = GalvanoSignOn.Companion.getInstance()
                    .getUserWithToken(AccountProvider.Email.toString(), token)
                    .subscribe(new EmailLoginUserFetchSubscriber(presenter));
        } else {
            if (loginResultLogger != null)
                loginResultLogger.logLoginFailed();

            // Once the view is gone or inactive, the failure is only logged, with no dialog.
            if (presenter.view == null || !presenter.view.isActive()) return;

            presenter.handleAuthError(ex, R.string.login_error_occurred_please_try_again);
        }
    }

    @Override
    public void onOk() {
        presenter.view.popBackStack();
    }
}
