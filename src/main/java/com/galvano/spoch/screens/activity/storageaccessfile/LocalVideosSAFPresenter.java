/*
 * Presenter for the local videos screen that only keeps its view; its start and stop do nothing.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

public class LocalVideosSAFPresenter implements LocalVideoSAFContract.Presenter {
    public final LocalVideoSAFContract.View view;

    public LocalVideosSAFPresenter(LocalVideoSAFContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
