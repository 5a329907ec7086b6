/*
 * Starts creating a playlist thread in a room: it notifies the listener, builds the request path
 * and body, and hands the call to CommonNetworkService with a handler that reports the outcome
 * back through this creator's listener.
 */
package com.galvano.spoch.utils.playlist;

import androidx.annotation.NonNull;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.UpdateThreadPlaylistListRequest;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.networks.ServiceGenerator;

public class PlaylistCreator extends PlaylistAbstractModifier {

    public PlaylistCreator(@NonNull String roomId) {
        super(roomId);
    }

    public final void createPlaylist(String title, String description, ThreadContentPlaylist threadContentPlaylist) {
        // The listener is optional; assign it before calling, or onStart is skipped.
        if (this.listener != null) {
            this.listener.onStart();
        }
        // For roomId "r1" this gives "/v1/rooms/r1/threads".
        String path = "/v1/rooms/" + this.roomId+ "/threads";
        UpdateThreadPlaylistListRequest request = new UpdateThreadPlaylistListRequest(title, description, threadContentPlaylist);
        // The handler reads this creator's listener when results arrive, so it reports to whatever
        // listener is set at that moment.
        PlaylistCreatorResultHandler handler = new PlaylistCreatorResultHandler(this);

        CommonNetworkService.execute(ServiceGenerator.getApiResource().postThreadPlaylist(path, request), handler);
    }
}
