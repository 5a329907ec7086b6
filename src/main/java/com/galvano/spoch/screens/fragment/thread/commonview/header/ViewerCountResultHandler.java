/*
 * Applies a viewer-count response to the header. onNext writes the total views into the thread's
 * item stat and refreshes the counts on the view. onError and onSuccess do nothing.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.ThreadItemStat;
import com.galvano.spoch.models.threads.UserViewerCollection;

class ViewerCountResultHandler implements NetworkResultHandler<Void, UserViewerCollection, RetrofitException> {

    public final ThreadHeaderPresenter presenter;

    public ViewerCountResultHandler(ThreadHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onError(RetrofitException error) {
        return null;
    }

    @Override
    public Void onNext(UserViewerCollection response) {
        // Requires presenter.thread to be set. The stat is updated only when both the stat and the
        // response exist.
        if (presenter.thread.getThreadItemStat() != null) {
            ThreadItemStat threadItemStat = presenter.thread.getThreadItemStat();
            if (threadItemStat != null && response != null) {
                threadItemStat.setViewers(response.getTotalViews());
            }
        }
        // Runs even when nothing was updated, so the view is refreshed from the current stats
        // either way.
        presenter.updateStats();
        return null;
    }

    @Override
    public Void onSuccess() {
        return null;
    }
}
