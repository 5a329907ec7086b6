package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import com.galvano.spoch.models.eventbus.PlaylistThreadUpdatedEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Saving the edited list: a progress dialog while the revision is posted; on success the edited
 * playlist is announced and the editor closes, on failure an error is shown.
 */
class PlaylistSaveListener implements PlaylistModifierListener {
    public final EditPlaylistFragment fragment;
    public final Thread thread;

    public PlaylistSaveListener(EditPlaylistFragment fragment, Thread thread) {
        this.fragment = fragment;
        this.thread = thread;
    }

    @Override
    public final void onStart() {
        fragment.showProgressDialog();
    }

    @Override
    public final void onPlaylistUpdated(Thread updated) {
        fragment.dismissProgressDialog();
        // The updater passes no thread, so the edited one is announced.
        EventBus.getDefault().post(new PlaylistThreadUpdatedEvent(thread));
        new EditPlaylistClickListener(fragment, 1).onClick(null);
    }

    @Override
    public final void onError() {
        fragment.dismissProgressDialog();
        fragment.onShowError("");
    }
}
