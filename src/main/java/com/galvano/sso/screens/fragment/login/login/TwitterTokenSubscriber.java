/*
 * Receives the token from a Twitter exchange, records a logger event and passes the token to
 * startLoginSession under the Twitter provider name. On failure it records another event and,
 * while the view is active, calls handleLoginError with the Twitter text. That text is shown for
 * any HTTP status except 409, and other errors show the weak-network text.
 */
package com.galvano.sso.screens.fragment.login.login;

import com.galvano.sso.R;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.openIdAuth.Token;

import rx.SingleSubscriber;

class TwitterTokenSubscriber extends SingleSubscriber<Token> {
    public final LoginPresenter presenter;


    public TwitterTokenSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Token value) {
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logAuthStarted();
        }

        this.presenter.startLoginSession(AccountProvider.Twitter.toString(), value);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.presenter.resultLogger != null) {
            this.presenter.resultLogger.logLoginCancelled();
        }

        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            LoginPresenter.handleLoginError(this.presenter, error, R.string.login_twitter_error);
        }

    }
}
