/*
 * Links a playlist change to the presenter's view. onStart opens the view's dialog, and onError
 * and onPlaylistUpdated close it, each only when a view is attached and active. After an update it
 * also posts a PlaylistThreadUpdatedEvent on the default EventBus.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.galvano.spoch.models.eventbus.PlaylistThreadUpdatedEvent;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

import org.greenrobot.eventbus.EventBus;

class PlaylistChangeProgressListener implements PlaylistModifierListener {
    public final BaseVideoPresenter presenter;
    /**
     * The posted event carries this thread from construction, not the one passed to
     * onPlaylistUpdated.
     */
    public final com.galvano.spoch.models.threads.Thread thread;

    public PlaylistChangeProgressListener(BaseVideoPresenter basevideopresenter, com.galvano.spoch.models.threads.Thread thread) {
        this.presenter = basevideopresenter;
        this.thread = thread;
    }

    @Override
    public final void onError() {
        // The view is read from the presenter at call time, so a view detached after construction
        // is skipped.
        BaseVideoPresenter basevideopresenter = this.presenter;
        BaseVideoContract.View view = basevideopresenter.view;
        if (view != null) {
            if (view.isActive()) {
                basevideopresenter.view.closeDialog();
                return;
            }
            return;
        }
        return;
    }

    @Override
    public final void onPlaylistUpdated(com.galvano.spoch.models.threads.Thread thread) {
        BaseVideoPresenter basevideopresenter = this.presenter;
        BaseVideoContract.View view = basevideopresenter.view;
        if (view != null) {
            if (view.isActive()) {
                basevideopresenter.view.closeDialog();
            }
        }
        // The event is posted even when no view is attached, so other subscribers still learn of
        // the update.
        PlaylistThreadUpdatedEvent event = new PlaylistThreadUpdatedEvent(this.thread);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onStart() {
        BaseVideoPresenter basevideopresenter = this.presenter;
        BaseVideoContract.View view = basevideopresenter.view;
        if (view != null) {
            if (view.isActive()) {
                basevideopresenter.view.openDialog();
                return;
            }
            return;
        }
        return;
    }
}
