/*
 * Receives the change-password result. It first clears the presenter's subscription. Then, only if
 * the view is still attached and active, it hides progress and either closes the screen or shows
 * an error.
 */
package com.galvano.sso.screens.activity.changepassword;

import com.galvano.sso.R;

import rx.SingleSubscriber;

class ChangePasswordSubscriber extends SingleSubscriber<Void> {
    public final ChangePasswordPresenter presenter;

    public ChangePasswordSubscriber(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        presenter.subscription = null;
        // The view is null after onDestroy, so a late result touches no UI.
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.hideProgress();
            presenter.view.close();
        }
    }

    @Override
    public final void onError(Throwable error) {
        presenter.subscription = null;
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.hideProgress();
            presenter.view.showError(R.string.try_again);
        }
    }
}
