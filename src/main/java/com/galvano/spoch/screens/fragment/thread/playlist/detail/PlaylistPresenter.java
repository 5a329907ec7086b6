/*
 * Presenter for the playlist detail screen. It holds the current thread, its draft and the header
 * fragment as public state, shared with the result handlers and listeners. loadThread starts a
 * fetch whose handler writes back into these fields and then calls bindPlaylist to push the thread
 * into the view.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlaylistPresenter implements PlaylistContract.Presenter {

    /**
     * Set to false by loadThread when a progress bar is requested and by failed loads, and set to
     * true by successful loads.
     */
    public final AtomicBoolean requestInFlight = new AtomicBoolean(false);
    public final DeviceInfo deviceInfo;
    public final SelectedTeamManager selectedTeamManager;
    public ThreadHeaderFragment headerFragment;
    public Thread thread;
    public PlaylistContract.View view;
    public ThreadDraft draft;

    public PlaylistPresenter(PlaylistContract.View view, DeviceInfo deviceInfo, SelectedTeamManager selectedTeamManager) {
        this.view = view;
        this.deviceInfo = deviceInfo;
        this.selectedTeamManager = selectedTeamManager;
    }

    /**
     * A thread must already be set, because its context id and id choose what to fetch; the
     * trailing true is passed straight to RoomService.
     */
    public void loadThread(boolean showProgressBar, boolean isPushUpdate) {
        if (showProgressBar) {
            requestInFlight.set(false);
        }

        RoomService.fetchThreadWithHeaders(thread.getContext().id, thread.getId(), new PlaylistLoadResultHandler(this, isPushUpdate, showProgressBar), true);
    }

    public void bindPlaylist() {
        // Threads of any other content type leave the view unchanged.
        if (thread.getContentType() == ThreadContentType.Playlist) {
            ThreadLinkBasedPermissions threadPermissions = new ThreadLinkBasedPermissions(thread);

            view.showPlaylistThread(thread);

            // The options menu is shown only when the link-based permissions allow managing the
            // thread.
            view.setOptionsMenuVisible(threadPermissions.canManageThread());

            // show header
            view.showHeader(headerFragment);

            view.showThreadAnalysis(thread);
        }
    }
}
