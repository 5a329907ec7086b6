/*
 * Collects the patched user in onNext and acts on it in onSuccess, where the presenter stores it
 * in the session and closes the dialog. An error goes to onSaveFailed instead.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.members.User;

/**
 * Handles the profile patch: onNext keeps the returned user, onSuccess applies it.
 */
class ProfilePatchResultHandler implements NetworkResultHandler<Void, User, RetrofitException> {
    public final ProfileEditPresenter presenter;
    public User user;

    public ProfilePatchResultHandler(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(User user) {
        this.user = user;
        return null;
    }

    @Override
    public Void onSuccess() {
        // If onNext did not run, user is still null; onProfileSaved then keeps the current session
        // user but still closes the dialog.
        presenter.onProfileSaved(user);
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {
        presenter.onSaveFailed();
        return null;
    }
}
