/*
 * Base for playlist operations, holding the target room id and an optional listener that callers
 * assign after construction.
 */
package com.galvano.spoch.utils.playlist;

import androidx.annotation.NonNull;

public abstract class PlaylistAbstractModifier implements PlaylistModifier {
    public final String roomId;
    public PlaylistModifierListener listener;

    public PlaylistAbstractModifier(@NonNull String roomId) {
        this.roomId = roomId;
    }
}
