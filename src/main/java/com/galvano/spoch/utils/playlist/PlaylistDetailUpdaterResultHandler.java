package com.galvano.spoch.utils.playlist;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Thread;

/**
 * Turns a network result into listener callbacks for a PlaylistDetailUpdater: onNext stores the
 * returned thread, onSuccess passes it on, onError signals failure.
 */
class PlaylistDetailUpdaterResultHandler implements NetworkResultHandler<Void, Thread, RetrofitException> {
    /**
     * Null until onNext delivers a value.
     */
    public Thread thread;
    public final PlaylistDetailUpdater updater;

    public PlaylistDetailUpdaterResultHandler(PlaylistDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final Void onError(RetrofitException error) {
        if (this.updater.listener != null) {
            this.updater.listener.onError();
        }
        return null;
    }

    @Override
    public final Void onNext(Thread value) {
        this.thread = value;
        return null;
    }

    @Override
    public final Void onSuccess() {
        // Each callback checks the updater's listener for null, so results with no listener are
        // dropped.
        if (this.updater.listener != null) {
            this.updater.listener.onPlaylistUpdated(this.thread);
        }
        return null;
    }
}
