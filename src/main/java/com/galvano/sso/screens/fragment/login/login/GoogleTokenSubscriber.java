/*
 * Receives the token from the Google code exchange that LoginActivityResultCallback starts,
 * records a logger event and passes the token to startLoginSession under the Google provider name.
 * On failure it records another event and, only while the view is active, hides loading and calls
 * handleLoginError with the weak-network text as fallback.
 */
package com.galvano.sso.screens.fragment.login.login;

import com.galvano.sso.R;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.openIdAuth.Token;

import rx.SingleSubscriber;

class GoogleTokenSubscriber extends SingleSubscriber<Token> {
    public final LoginPresenter presenter;

    public GoogleTokenSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Token value) {
        // resultLogger comes from GalvanoSignOn and is checked for null before each use, so a
        // missing logger does not stop the login.
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logLoginAborted();
        }

        this.presenter.startLoginSession(AccountProvider.Google.toString(), value);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logSessionStarted();
        }

        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            LoginPresenter.handleLoginError(this.presenter, error, R.string.weak_network_error);
        }

    }
}
