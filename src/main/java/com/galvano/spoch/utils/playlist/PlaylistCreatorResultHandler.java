/*
 * Receives the create-playlist network result, keeping the returned thread from onNext and passing
 * it to the creator's listener on success, or signalling onError on failure.
 */
package com.galvano.spoch.utils.playlist;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.threads.Thread;

class PlaylistCreatorResultHandler implements NetworkResultHandler<Void, Thread, RetrofitException> {
    /**
     * Holds the last thread from onNext; it stays null if success arrives with no value.
     */
    public Thread thread;
    public final PlaylistCreator creator;

    public PlaylistCreatorResultHandler(PlaylistCreator creator) {
        this.creator = creator;
    }

    @Override
    public final Void onError(RetrofitException error) {
        if (this.creator.listener != null) {
            this.creator.listener.onError();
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
        if (this.creator.listener != null) {
            this.creator.listener.onPlaylistUpdated(this.thread);
        }
        return null;
    }
}
