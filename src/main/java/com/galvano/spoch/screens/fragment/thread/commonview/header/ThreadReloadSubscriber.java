/*
 * Handles the single result of reloading a thread for the header. On a Success it replaces the
 * presenter's thread. If the view is active, it then calls finishScreen, shows the thread and
 * posts a refresh event on the default EventBus. A failed result or a thrown error calls
 * finishScreen and shows the thread-list error message.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.models.eventbus.ThreadTagDrawViewCountRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import rx.SingleSubscriber;

class ThreadReloadSubscriber extends SingleSubscriber<GalvanoResult<com.galvano.spoch.models.threads.Thread>> {

    public final ThreadHeaderPresenter presenter;

    public ThreadReloadSubscriber(ThreadHeaderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GalvanoResult<com.galvano.spoch.models.threads.Thread> value) {
        if (value instanceof GalvanoResult.Success) {
            // The thread is stored before the view check, so the presenter keeps it even when the
            // view is gone or inactive.
            presenter.thread = ((GalvanoResult.Success<com.galvano.spoch.models.threads.Thread>) value).getData();
            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.finishScreen();
                presenter.view.showThread(presenter.thread);
                EventBus.getDefault().post(new ThreadTagDrawViewCountRefreshEvent("video_draw_tag_view_count_update_event"));
            }
        } else {
            // Error case
            if (presenter.view != null && presenter.view.isActive()) {
                // Any result that is not a Success is shown the same way as in onError.
                presenter.view.finishScreen();
                presenter.view.showError(R.string.message_threads_list_error);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (presenter.view != null && presenter.view.isActive()) {
            presenter.view.finishScreen();
            presenter.view.showError(R.string.message_threads_list_error);
        }
    }
}
