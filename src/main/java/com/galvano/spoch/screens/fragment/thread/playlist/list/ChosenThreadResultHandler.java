/*
 * Receives the reply to the single-thread fetch that starts when the user confirms a playlist
 * choice, and passes that thread to the view. onNext keeps the value, onSuccess hands it over, and
 * onError only ends the loading state. Both onSuccess and onError skip the view when it is null or
 * no longer active.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

class ChosenThreadResultHandler
        implements NetworkResultHandler<Void, com.galvano.spoch.models.threads.Thread, RetrofitException> {
    /**
     * Holds the last value delivered by onNext. If the reply yields none, it stays null and
     * onSuccess passes null to onThreadChosen.
     */
    public com.galvano.spoch.models.threads.Thread thread;
    public final SelectThreadPlaylistPresenter presenter;

    public ChosenThreadResultHandler(SelectThreadPlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onSuccess() {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            this.presenter.view.onThreadChosen(this.thread);
            return null;
        }
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onNext(com.galvano.spoch.models.threads.Thread value) {
        this.thread = value;
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onError(RetrofitException e) {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.hideLoading();
            return null;
        }
        return null;
    }
}
