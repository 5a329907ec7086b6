/*
 * Receives the outcome of a thread deletion and ends the loading state on the presenter's view.
 * The error and success paths touch the view only while it reports itself active, and streamed
 * items are ignored.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

class PlaylistDeletionResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final PlaylistPresenter presenter;

    public PlaylistDeletionResultHandler(PlaylistPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final Void onError(RetrofitException error) {
        // Skipping an inactive view keeps a screen that is no longer shown from being updated; the
        // error message comes after finishScreen.
        if (presenter.view.isActive()) {
            presenter.view.finishScreen();
            presenter.view.showError(2131952292);
        }

        return null;
    }

    @Override
    public final Void onNext(Void response) {
        return null;
    }

    @Override
    public final Void onSuccess() {
        if (presenter.view.isActive()) {
            presenter.view.finishScreen();
            presenter.view.hideLoading2();
            presenter.view.hidePlayer();
        }

        return null;
    }
}
