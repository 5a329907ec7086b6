/*
 * Handles one further page of room threads. onNext keeps the page in pendingThreads, and onSuccess
 * updates the previous link from it, appends its items to the cached thread list and shows the
 * whole list.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Threads;

class RoomThreadsPageResultHandler implements NetworkResultHandler<Void, Threads, RetrofitException> {

    public Threads pendingThreads;
    public final RoomPresenter presenter;

    public RoomThreadsPageResultHandler(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onNext(Threads item) {

        pendingThreads = item;
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {

        if (presenter.view != null && presenter.view.isActive()) {

            presenter.view.finishScreen();
            presenter.view.showError(2131952285);
        }

        return null;
    }

    @Override
    public Void onSuccess() {

        if ((presenter.view != null) && presenter.view.isActive()) {

            presenter.updatePreviousLink(pendingThreads);

            // This needs roomAndThreads from an earlier loadThreads. Items are appended, so the
            // view always receives the full accumulated list and not just the new page.
            presenter.roomAndThreads.getThreads().items.addAll(pendingThreads.getItems());
            presenter.view.showThreads(presenter.roomAndThreads.getThreads().items);
        }

        return null;
    }
}
