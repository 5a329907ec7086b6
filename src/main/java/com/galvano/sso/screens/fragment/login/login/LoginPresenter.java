/*
 * Holds the state that the login callbacks and subscribers share: the view, the optional Microsoft
 * sign-on, the result logger and three Rx subscriptions, one for each stage. Provider exchanges
 * store their subscription in loginSubscription or microsoftSubscription, and each resulting token
 * goes to startLoginSession, which replaces any running session request. Two error helpers map
 * failures to message ids and show them only while the view is active.
 */
package com.galvano.sso.screens.fragment.login.login;

import androidx.annotation.Nullable;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.config.MicrosoftConfig;
import com.galvano.sso.data.exceptions.HttpException;
import com.galvano.sso.data.openIdAuth.Token;
import com.galvano.sso.microsoft.MicrosoftSignOn;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;
import com.galvano.sso.screens.fragment.login.sociallogin.SocialLoginPresenter;

import net.openid.appauth.AuthorizationException;

import rx.Subscription;

public class LoginPresenter extends SocialLoginPresenter implements LoginContract.Presenter {
    /**
     * Read once when the class is initialised, so GalvanoSignOn must already have its client-id
     * configuration by then.
     */
    public static final String clientId = GalvanoSignOn.Companion.getInstance().getClientIdConfig().clientId;
    public @Nullable
    MicrosoftSignOn microsoftSignOn;
    public final LoginResultLogger resultLogger;
    /**
     * sessionSubscription and loginSubscription are unsubscribed before being replaced, so at most
     * one request of each kind delivers a result.
     */
    public Subscription sessionSubscription = null, loginSubscription = null, microsoftSubscription = null;

    public LoginContract.View view;

    public LoginPresenter(LoginContract.View view, @Nullable MicrosoftConfig msConfig) {
        this.view = view;
        if (msConfig != null) {
            this.microsoftSignOn = new MicrosoftSignOn(msConfig);
        }
        resultLogger = GalvanoSignOn.Companion.getInstance().getLoginResultLogger();
    }

    /**
     * HTTP 409 shows the email-exists text, any other HttpException shows errMsgId, with -999
     * standing for the weak-network text, and any other throwable shows the weak-network text. For
     * example a 500 with login_twitter_error shows the Twitter text, while an IOException shows
     * the weak-network text whatever id is passed.
     */
    public static void handleLoginError(LoginPresenter presenter, Throwable error, int errMsgId) {
        if (error instanceof HttpException) {
            if (((HttpException) error).getStatusCode() == 409) {
                if (presenter.view != null && presenter.view.isActive()) {
                    presenter.view.hideLoading();
                    presenter.view.showError(R.string.login_email_exist);
                }
            } else {
                if (errMsgId == -999) {
                    errMsgId = R.string.weak_network_error;
                    if (presenter.view != null && presenter.view.isActive()) {
                        presenter.view.hideLoading();
                        presenter.view.showError(errMsgId);
                    }
                } else {
                    if (presenter.view != null && presenter.view.isActive()) {
                        presenter.view.hideLoading();
                        presenter.view.showError(errMsgId);
                    }
                }

            }
        } else {
            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.hideLoading();
                presenter.view.showError(R.string.weak_network_error);
            }
        }
    }

    /**
     * LoginSessionSubscriber receives the session and sets sessionSubscription back to null when
     * the request ends.
     */
    public final void startLoginSession(String provider, Token token) {
        if (sessionSubscription != null) {
            sessionSubscription.unsubscribe();
            sessionSubscription = null;
        }
        sessionSubscription = GalvanoSignOn.Companion.getInstance()
                .getUserWithToken(provider, token)
                .subscribe(new LoginSessionSubscriber(this));
    }

    /**
     * An errMsgId of -1 falls back to the unknown error text. An exception whose code matches
     * AuthorizationException.GeneralErrors.NETWORK_ERROR overrides any id with the not-supported text.
     */
    public final void handleAuthError(AuthorizationException exception, int errMsgId) {
        if (errMsgId == -1) errMsgId = R.string.login_unknown_error;

        // Applied after the -1 fallback, so a network error replaces both a passed id and the
        // fallback.
        if (exception != null && exception.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code)
            errMsgId = R.string.login_not_support_appauth_error;

        // The exception is logged before the view check, so it is recorded even when nothing can
        // be shown.
        if (exception != null) {
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logSessionException(exception);
        }

        if (view == null || !view.isActive()) return;
        view.hideLoading();
        view.showError(errMsgId);
    }
}
