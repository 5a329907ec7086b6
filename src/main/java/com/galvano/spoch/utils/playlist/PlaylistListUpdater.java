/*
 * Sends a revision of an existing playlist thread: it notifies the listener, builds a revisions
 * path from the room and thread ids, and passes the request to CommonNetworkService with a handler
 * that reports success or failure through this updater's listener.
 */
package com.galvano.spoch.utils.playlist;

import androidx.annotation.NonNull;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.UpdateThreadPlaylistListRequest;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.networks.ServiceGenerator;

public class PlaylistListUpdater extends PlaylistAbstractModifier {
    /**
     * Fixed at construction, so each updater targets exactly one playlist thread.
     */
    public final String threadId;

    public PlaylistListUpdater(@NonNull String roomId, @NonNull String threadId) {
        super(roomId);
        this.threadId = threadId;
    }

    public final void updatePlaylist(String title, String description, ThreadContentPlaylist threadContentPlaylist) {
        // Skipped when no listener is set yet; assign it before calling to get onStart.
        if (this.listener != null) {
            this.listener.onStart();
        }
        // For roomId "r1" and threadId "t1" this gives "v1/rooms/r1/threads/t1/revisions".
        String path = "v1/rooms/" + this.roomId + "/threads/" + this.threadId + "/revisions";
        UpdateThreadPlaylistListRequest request = new UpdateThreadPlaylistListRequest(title, description, threadContentPlaylist);
        // The handler reads this updater's listener at callback time rather than copying it now.
        PlaylistListUpdaterResultHandler handler = new PlaylistListUpdaterResultHandler(this);

        CommonNetworkService.execute(ServiceGenerator.getApiResource().postPlaylistUpdate(path, request), handler);
    }
}
