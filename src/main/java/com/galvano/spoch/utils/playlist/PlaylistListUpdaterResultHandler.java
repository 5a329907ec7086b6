/*
 * Handles the playlist-revision result: the response carries no body, so success reaches the
 * listener with a null thread and failure reaches onError.
 */
package com.galvano.spoch.utils.playlist;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;

class PlaylistListUpdaterResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final PlaylistListUpdater updater;

    public PlaylistListUpdaterResultHandler(PlaylistListUpdater updater) {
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
    public final Void onNext(Void value) {
        // The value type is Void, so there is nothing to keep.
        return null;
    }

    @Override
    public final Void onSuccess() {
        if (this.updater.listener != null) {
            // Listeners must accept a null thread here, since no updated thread is returned.
            this.updater.listener.onPlaylistUpdated(null);
        }
        return null;
    }
}
