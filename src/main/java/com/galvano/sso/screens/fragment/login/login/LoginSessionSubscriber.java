/*
 * Receives the result of the session request that LoginPresenter.startLoginSession starts. Success
 * finishes the activity when the view is active. Failure logs the error and its exception, then
 * shows the unknown-error dialog with a ProviderLoginCallback of code 3 as the OK handler. Both
 * paths clear the presenter's sessionSubscription, so a later startLoginSession has nothing left
 * to unsubscribe.
 */
package com.galvano.sso.screens.fragment.login.login;

import android.util.Log;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.SessionContainer;

import rx.SingleSubscriber;

class LoginSessionSubscriber extends SingleSubscriber<SessionContainer> {
    public final LoginPresenter presenter;

    public LoginSessionSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(SessionContainer value) {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.finishActivity();
        }

        this.presenter.sessionSubscription = null;
    }

    @Override
    public final void onError(Throwable error) {
        Log.e("LoginPresenter", "failed startLoginSession, trying to fetch user details");
        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logError("failed startLoginSession");
        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception(error));
        this.presenter.sessionSubscription = null;
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.showErrorWithCallback(R.string.login_unknown_error, new ProviderLoginCallback(this, 3));
        }

    }
}
