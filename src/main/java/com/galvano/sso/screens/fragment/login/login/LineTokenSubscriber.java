/*
 * Receives the token from the LINE exchange that LoginActivityResultCallback starts, records a
 * logger event and passes the token to startLoginSession under the LINE provider name. On failure
 * it records another event and, only while the view is active, hides loading and calls
 * handleLoginError with the weak-network text as fallback.
 */
package com.galvano.sso.screens.fragment.login.login;

import com.galvano.sso.R;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.openIdAuth.Token;

import rx.SingleSubscriber;

class LineTokenSubscriber extends SingleSubscriber<Token> {
    public final LoginPresenter presenter;


    public LineTokenSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Token value) {
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logLoginStarted();
        }

        this.presenter.startLoginSession(AccountProvider.Line.toString(), value);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logSessionFailed();
        }

        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            LoginPresenter.handleLoginError(this.presenter, error, R.string.weak_network_error);
        }

    }
}
