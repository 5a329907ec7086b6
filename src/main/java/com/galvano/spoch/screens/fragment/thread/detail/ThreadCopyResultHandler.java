/*
 * Handles the network result of a thread copy for the presenter. For each thread emitted while the
 * view is active, it marks the presenter loaded and rebuilds its permissions and detailed thread
 * from the copy. It then points partialThread at the copy's id and room and starts loadThread, so
 * later fetches target the copy. An error only finishes the screen, and onSuccess does nothing.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;

class ThreadCopyResultHandler implements NetworkResultHandler {
    public final ThreadPresenter presenter;

    public ThreadCopyResultHandler(ThreadPresenter threadPresenter) {
        this.presenter = threadPresenter;
    }

    @Override
    public final Object onError(Object o) {
        RetrofitException networkError = (RetrofitException) o;
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
        }
        return null;
    }

    @Override
    public final Object onNext(Object o) {
        Thread thread = (Thread) o;
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            this.presenter.loaded = true;
            this.presenter.permissions = new ThreadLinkBasedPermissions(thread);
            this.presenter.detailedThread = new DetailedThread(thread);
            // PartialThread is an inner class, so it is created through the presenter instance;
            // the room id comes from the copied thread's context.
            this.presenter.partialThread = this.presenter.new PartialThread(thread.getId(), thread.getContext().id);
            // With updateIfChanged false, ThreadLoadResultHandler.onNext takes the fetched thread
            // whatever its date. With refreshRequested false, onSuccess skips the refresh branches
            // and rebuilds the header through refreshView.
            this.presenter.loadThread(false, false);
        }
        return null;
    }

    @Override
    public final Object onSuccess() {
        return null;
    }
}
