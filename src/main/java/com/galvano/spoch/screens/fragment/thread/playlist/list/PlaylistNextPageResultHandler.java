/*
 * Appends a further page of playlist threads to the presenter's list. onNext and onError both
 * clear isLoadingMore so another page can be requested, and onSuccess shows the whole gathered
 * list; loading is not hidden here.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Threads;

import java.util.List;

class PlaylistNextPageResultHandler implements NetworkResultHandler<Void, Threads, RetrofitException> {
    public final SelectThreadPlaylistPresenter presenter;

    public PlaylistNextPageResultHandler(SelectThreadPlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onSuccess() {
        if (this.presenter.view.isActive()) {
            this.presenter.view.showPlaylists(this.presenter.threadItems);
        }
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onNext(Threads threads) {
        // Cleared before the active check, so the flag is reset even when the view has gone away.
        this.presenter.isLoadingMore = false;
        if (this.presenter.view.isActive() && threads != null) {
            // Paging state comes from this page's links. Its items are then added after the
            // existing ones: for example, 20 held plus 20 received gives 40.
            this.presenter.applyThreadsPage(threads);
            List<com.galvano.spoch.models.threads.Thread> items = threads.items;
            if (items != null) {
                this.presenter.threadItems.addAll(items);
            }
        }
        return null;
    }

    @Override // com.galvano.core.networks.services.abstracts.NetworkResultHandler
    public Void onError(RetrofitException e) {
        this.presenter.isLoadingMore = false;
        return null;
    }
}
