/*
 * Routes the deactivation result and ignores the response body. A success closes the progress
 * through dismissDialog and then signs out through the view. An error takes the presenter's
 * save-failure path instead.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

/**
 * Handles the account deactivation: once the server has deleted the user, the app signs out.
 */
class AccountDeactivationResultHandler implements NetworkResultHandler<Void, Object, RetrofitException> {
    public final ProfileEditPresenter presenter;

    public AccountDeactivationResultHandler(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(Object response) {
        return null;
    }

    @Override
    public Void onSuccess() {
        // There is only a null check here: once the presenter has been stopped, a late success
        // neither closes anything nor signs out.
        if (presenter.view != null) {
            presenter.view.dismissDialog();
            presenter.view.onAccountDeactivated();
        }
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {
        presenter.onSaveFailed();
        return null;
    }
}
