/*
 * Reports the outcome of a thread refetch to the presenter's view, acting only while that view is
 * active. An error finishes the screen and shows an error message. Success finishes the screen,
 * hides the options and shows progress. The request yields no value, so onNext ignores its result
 * and changes no presenter state.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

class ThreadRefetchResultHandler implements NetworkResultHandler {
    public final ThreadPresenter presenter;

    public ThreadRefetchResultHandler(ThreadPresenter threadPresenter) {
        this.presenter = threadPresenter;
    }

    @Override
    public final Object onError(Object o) {
        RetrofitException networkError = (RetrofitException) o;
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            this.presenter.view.showError(2131952292);
        }
        return null;
    }

    @Override
    public final Object onNext(Object o) {
        Void result = (Void) o;
        return null;
    }

    @Override
    public final Object onSuccess() {
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            this.presenter.view.hideOptions();
            this.presenter.view.showProgress();
        }
        return null;
    }
}
