/*
 * Reacts to the stages of a playlist change for one thread by driving the presenter's view,
 * touching the view only when it exists and reports itself active. onStart shows the content,
 * success and failure both finish the screen, and failure also shows a message. Success then posts
 * a PlaylistThreadUpdatedEvent on the default EventBus, so subscribers elsewhere learn of the
 * change.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.spoch.models.eventbus.PlaylistThreadUpdatedEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

import org.greenrobot.eventbus.EventBus;

class AddToPlaylistProgressListener implements PlaylistModifierListener {
    public final Thread thread;
    public final ThreadPresenter presenter;

    public AddToPlaylistProgressListener(ThreadPresenter threadPresenter, Thread thread) {
        this.presenter = threadPresenter;
        this.thread = thread;
    }

    @Override
    public final void onStart() {
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.showContent();
        }
    }

    @Override
    public final void onPlaylistUpdated(Thread thread) {
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
        }
        // The event carries the thread given at construction, not the one passed to this callback,
        // and it is posted even when no active view is attached.
        PlaylistThreadUpdatedEvent event = new PlaylistThreadUpdatedEvent(this.thread);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onError() {
        ThreadContract.View view = this.presenter.view;
        if (!(view == null || !view.isActive())) {
            this.presenter.view.finishScreen();
            this.presenter.view.showMessage2("");
        }
    }
}
