/*
 * Receives the result of the presenter's thread fetch and decides whether and how the screen
 * updates. onNext compares the fetched thread with the one the presenter holds; when the new one
 * is taken, it replaces the permissions and the detailed thread and sets threadChanged. onSuccess
 * then clears loading and picks one view update from refreshRequested, reloadPending and
 * threadChanged. onError also clears loading and shows either a not-found or a generic error. Both
 * flags are fixed per fetch by loadThread.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.responsehandler.ResponseStatus;
import com.galvano.core.networks.responsehandler.ResponseStatusMapper;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;

import java.util.Date;

class ThreadLoadResultHandler implements NetworkResultHandler {
    public final boolean refreshRequested;
    public final ThreadPresenter presenter;
    public final boolean updateIfChanged;

    public ThreadLoadResultHandler(ThreadPresenter threadPresenter, boolean refreshRequested, boolean updateIfChanged) {
        this.refreshRequested = refreshRequested;
        this.presenter = threadPresenter;
        this.updateIfChanged = updateIfChanged;
    }

    @Override
    public final Object onError(Object o) {
        RetrofitException networkError = (RetrofitException) o;
        // Cleared even without an active view, so the presenter does not stay marked as fetching
        // after a failure.
        this.presenter.loading = false;
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            if (refreshRequested) {
                this.presenter.view.hideLoading();
            }
            // The failure's HTTP code is mapped to a status, and only NOT_FOUND also hides the
            // options.
            ResponseStatus status = ResponseStatusMapper.map(networkError.code);
            ThreadContract.View errorView;
            if (status == ResponseStatus.NOT_FOUND) {
                errorView = this.presenter.view;
                errorView.showError(2131952897);
                this.presenter.view.hideOptions();
            } else {
                errorView = this.presenter.view;
                errorView.showError(2131952285);
            }
        }
        return null;
    }

    @Override
    public final Object onNext(Object o) {
        Thread thread = (Thread) o;
        // oldUpdated stays null when the presenter holds no thread yet, which makes the condition
        // below true for the first fetched thread.
        Date oldUpdated = null;
        if (this.presenter.getThread() != null) {
            oldUpdated = this.presenter.getThread().getUpdated();
        }
        Date newUpdated = thread.getUpdated();
        // Take the new thread when the AI summary state flipped, it was updated, or a reload was asked for
        if (this.presenter.getThread() != null && this.presenter.getThread().getContent().getAi() != null && this.presenter.getThread().getContent().getAi().getSummary() != null && thread.getContent().getAi() != null && thread.getContent().getAi().getSummary() != null
                && thread.getContent().getAi().getSummary().isNew != this.presenter.getThread().getContent().getAi().getSummary().isNew
                || oldUpdated == null || !oldUpdated.equals(newUpdated) || !updateIfChanged || this.presenter.reloadPending) {
            this.presenter.threadChanged = true;
            this.presenter.permissions = new ThreadLinkBasedPermissions(thread);
            this.presenter.detailedThread = new DetailedThread(thread);
            return null;
        }
        return null;
    }

    @Override
    public final Object onSuccess() {
        this.presenter.loading = false;
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            // Branch order matters. A pending reload with a refresh redraws through updateView
            // even if threadChanged is false, and it is the only branch that clears reloadPending.
            // With threadChanged set but no refresh, the header is rebuilt and refreshView runs
            // instead. If nothing changed and no refresh was asked for, the view is only finished.
            if (refreshRequested && this.presenter.reloadPending) {
                ThreadPresenter.updateView(this.presenter);
                this.presenter.view.hideEmptyState();
                this.presenter.view.hideLoading();
                this.presenter.reloadPending = false;
            } else if (this.presenter.threadChanged && refreshRequested) {
                ThreadPresenter.updateView(this.presenter);
                this.presenter.view.hideEmptyState();
                this.presenter.view.hideLoading();
            } else if (this.presenter.threadChanged) {
                this.presenter.createHeaderFragment();
                this.presenter.refreshView();
                this.presenter.view.finishScreen();
            } else if (refreshRequested) {
                this.presenter.view.hideEmptyState();
                this.presenter.view.hideLoading();
            }
        }
        return null;
    }
}
