/*
 * Presenter for the creation form that only holds its view; start does nothing, and stop drops the
 * view reference.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

public class CreatePlaylistPresenter implements CreatePlaylistContract.Presenter {

    public CreatePlaylistContract.View view;

    public CreatePlaylistPresenter(CreatePlaylistContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        view = null;
    }

}
