/*
 * Receives the session lookup started after a successful token exchange. Success finishes the host
 * activity with RESULT_OK. Failure logs the error and shows a failed_fetching_user dialog whose OK
 * pops the login screen. Both outcomes clear the presenter's subscription so it is not cancelled
 * later.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import android.util.Log;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.SessionContainer;

import rx.SingleSubscriber;

class EmailLoginUserFetchSubscriber extends SingleSubscriber<SessionContainer> {
    public final EmailLoginPresenter presenter;

    @Override
    public void onSuccess(SessionContainer sessionContainer) {
        // UI calls are skipped when the fragment is detached or inactive; the subscription is
        // cleared regardless.
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.finishActivity();;
        }
        presenter.subscription = null;
    }

    @Override
    public void onError(Throwable error) {
        Log.e("EmailLoginPresenter", "failed startLoginSession, trying to fetch user details");

        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception(error));
        presenter.subscription = null;
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.showErrorDialog(R.string.failed_fetching_user, new EmailLoginResultCallback(this));
        }
    }

    public EmailLoginUserFetchSubscriber(EmailLoginPresenter presenter) {
        this.presenter = presenter;
    }
}
