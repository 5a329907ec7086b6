/*
 * Holds the email login screen's view, its one pending user lookup and the login logger. It turns
 * authorization failures into an error dialog whose OK pops the screen.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import androidx.annotation.Nullable;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import net.openid.appauth.AuthorizationException;

import rx.Subscription;

public class EmailLoginPresenter implements EmailLoginContract.Presenter {

    @Nullable
    public EmailLoginContract.View view;
    @Nullable
    public Subscription subscription = null;
    public final LoginResultLogger loginResultLogger;

    public EmailLoginPresenter(EmailLoginContract.View view) {
        this.view = view;
        loginResultLogger = GalvanoSignOn.Companion.getInstance().getLoginResultLogger();
    }

    public void handleAuthError(AuthorizationException exception, int defaultMessage) {

        // -1 selects failed_fetching_user; any other value is used as given.
        int errorMessage = defaultMessage != -1 ? defaultMessage : R.string.failed_fetching_user;

        // A network error overrides either choice, so handleAuthError(networkEx, -1) shows
        // authorization_error_message_unexpect.
        if (exception != null && exception.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code) {
            errorMessage = R.string.authorization_error_message_unexpect;
        }

        // The logger is fetched again here rather than taken from the field.
        if (exception != null)
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(exception);

        if (view != null && view.isActive()) {
            view.hideLoading();
            view.showErrorDialog(errorMessage,
                    new EmailLoginAuthCallback(this));
        }
    }

}
