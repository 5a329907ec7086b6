/*
 * Dialog button handler that, whichever button is pressed, puts the playlist view into its content
 * state and asks RoomService to delete the presenter's current thread.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.content.DialogInterface;

import com.galvano.spoch.networks.services.RoomService;

public final class DeletePlaylistClickListener implements DialogInterface.OnClickListener {
    public final PlaylistFragment fragment;

    public DeletePlaylistClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlaylistPresenter presenter = this.fragment.presenter;
        presenter.view.showContent();
        // The thread's context id and its own id together pick what is deleted, so
        // presenter.thread must be set; the outcome comes back through a
        // PlaylistDeletionResultHandler bound to the same presenter.
        RoomService.deleteThread(presenter.thread.getContext().id, presenter.thread.getId(), new PlaylistDeletionResultHandler(presenter));
    }
}
