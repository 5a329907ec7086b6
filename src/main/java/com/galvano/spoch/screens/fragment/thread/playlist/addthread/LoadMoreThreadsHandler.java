/*
 * Receives the result of a next-page thread fetch started by the adapter's loading row. It appends
 * the page to the presenter's list, and onSuccess then pushes the whole list to the view. The
 * presenter's loadingMore flag is cleared on both error and data, so a later bind can request a
 * page again.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.Threads;

import java.util.List;

class LoadMoreThreadsHandler implements NetworkResultHandler<Void, Threads, RetrofitException> {
    public final SelectThreadPresenter presenter;

    public LoadMoreThreadsHandler(SelectThreadPresenter selectThreadPresenter) {
        this.presenter = selectThreadPresenter;
    }

    @Override
    public Void onError(RetrofitException retrofitException) {
        // Clearing the flag on failure lets the loading row retry the fetch the next time it is
        // bound.
        this.presenter.loadingMore = false;
        return null;
    }

    @Override
    public Void onNext(Threads threads) {
        SelectThreadPresenter selectThreadPresenter = this.presenter;
        selectThreadPresenter.loadingMore = false;
        // handleThreads runs before the append, so nextPageUrl and the view's loading-row switch
        // reflect this page; pages that arrive while the view is inactive are dropped.
        if (selectThreadPresenter.view.isActive() && threads != null) {
            selectThreadPresenter.handleThreads(threads);
            List<Thread> list = threads.items;
            if (list != null) {
                selectThreadPresenter.threads.addAll(list);
            }
        }
        return null;
    }

    @Override
    public Void onSuccess() {
        SelectThreadPresenter selectThreadPresenter = this.presenter;
        if (!selectThreadPresenter.view.isActive()) {
            return null;
        }
        selectThreadPresenter.view.showThreads(selectThreadPresenter.threads);
        return null;
    }
}
