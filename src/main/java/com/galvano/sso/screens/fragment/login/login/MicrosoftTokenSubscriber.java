/*
 * Receives the token from the Microsoft exchange and passes it to startLoginSession under the
 * Microsoft provider name, then hides loading if the view is active. On failure it logs the error
 * and shows the unknown login error, both only while the view is active.
 */
package com.galvano.sso.screens.fragment.login.login;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.openIdAuth.Token;

import rx.SingleSubscriber;

class MicrosoftTokenSubscriber extends SingleSubscriber<Token> {
    public final MicrosoftLoginCallback callback;


    public MicrosoftTokenSubscriber(MicrosoftLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Token value) {
        // The session request is started first, so it is already running when the loading
        // indicator is hidden.
        this.callback.presenter.startLoginSession(AccountProvider.Microsoft.toString(), value);
        if (this.callback.presenter.view != null && this.callback.presenter.view.isActive()) {
            this.callback.presenter.view.hideLoading();
        }

    }

    @Override
    public final void onError(Throwable error) {
        if (this.callback.presenter.view != null && this.callback.presenter.view.isActive()) {
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception(error));
            this.callback.presenter.view.hideLoading();
            this.callback.presenter.view.showError(R.string.login_unknown_error);
        }

    }
}
