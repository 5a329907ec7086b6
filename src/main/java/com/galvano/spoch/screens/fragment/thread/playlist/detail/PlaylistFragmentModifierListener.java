/*
 * Reacts to a playlist change. When the change starts, it shows the fragment's progress dialog. On
 * success, it hides the dialog and reloads the thread through the presenter with both flags true.
 * On error, it hides the dialog and reports an error with an empty message.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

class PlaylistFragmentModifierListener implements PlaylistModifierListener {
    public final PlaylistFragment fragment;

    public PlaylistFragmentModifierListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        fragment.showProgressDialog();
    }

    @Override
    public final void onPlaylistUpdated(Thread thread) {
        fragment.dismissProgressDialog();
        fragment.presenter.loadThread(true, true);
    }

    @Override
    public final void onError() {
        fragment.dismissProgressDialog();
        fragment.onShowError("");
    }
}
