/*
 * Playlist modifier bound to a room id, with the listener inherited from PlaylistAbstractModifier.
 */
package com.galvano.spoch.utils.playlist;

import androidx.annotation.NonNull;

public class PlaylistDetailUpdater extends PlaylistAbstractModifier {

    public PlaylistDetailUpdater(@NonNull String roomId, @NonNull String threadId) {
        super(roomId);
    }
}
