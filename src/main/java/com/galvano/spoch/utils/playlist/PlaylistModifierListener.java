/*
 * Callbacks for a playlist operation: onStart when the request begins, onPlaylistUpdated on
 * success with a thread that may be null, and onError on failure.
 */
package com.galvano.spoch.utils.playlist;

import com.galvano.spoch.models.threads.Thread;

public interface PlaylistModifierListener {
    void onStart();

    void onPlaylistUpdated(Thread thread);

    void onError();
}
