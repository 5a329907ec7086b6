/*
 * Reacts to a playlist change on behalf of SelectPlaylistFragment. onStart shows a progress
 * dialog, and onError hides it and reports an error with an empty message. onPlaylistUpdated hides
 * the dialog, reloads the list through the presenter and posts a PlaylistThreadCreatedEvent on the
 * default EventBus.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.spoch.models.eventbus.PlaylistThreadCreatedEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

import org.greenrobot.eventbus.EventBus;

class PlaylistCreatedListener implements PlaylistModifierListener {
    public final SelectPlaylistFragment fragment;

    public PlaylistCreatedListener(SelectPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistUpdated(Thread newPlaylist) {
        this.fragment.dismissProgressDialog();
        // The presenter may be null here; the event is still posted in that case.
        if (this.fragment.presenter != null) {
            this.fragment.presenter.isLoading.set(false);
            this.fragment.presenter.loadThreads();
        }
        EventBus.getDefault().post(new PlaylistThreadCreatedEvent(newPlaylist));
    }

    @Override
    public void onStart() {
        this.fragment.showProgressDialog();
    }

    @Override
    public void onError() {
        this.fragment.dismissProgressDialog();
        this.fragment.onShowError("");
    }
}
