/*
 * Holds the state of the playlist selection screen and starts its first request. loadThreads asks
 * the team service for the current team's playlist threads, sorted by update time, and hands the
 * reply to PlaylistFirstPageResultHandler. Both page handlers write threadItems, previousPageUrl,
 * canUpdate and isLoadingMore here.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.services.TeamService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectThreadPlaylistPresenter implements SelectThreadPlaylistContract.Presenter {
    public SelectThreadPlaylistContract.View view;

    /**
     * When set, loadThreads shows the held list instead of requesting it again.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final ArrayList<com.galvano.spoch.models.threads.Thread> threadItems = new ArrayList<>();
    /**
     * Href taken from the page links; hasPreviousPage treats null or empty as no further page.
     */
    public String previousPageUrl;
    public boolean canUpdate = false;
    public boolean isLoadingMore = false;

    public SelectThreadPlaylistPresenter(SelectThreadPlaylistContract.View view) {
        this.view = view;
    }


    public boolean hasPreviousPage() {
        return !Strings.isNullOrEmpty(previousPageUrl);
    }

    public void loadThreads() {
        // This cached path restores message visibility from canUpdate and shows threadItems again
        // without showing loading.
        if (isLoading.get()) {
            view.setMessageVisibility(canUpdate ? View.VISIBLE : View.GONE);
            view.showPlaylists(threadItems);
            return;
        }

        view.showLoading();

        String currentTeamId = LegacyUserSession.getCurrentTeamId();
        PlaylistFirstPageResultHandler callBack = new PlaylistFirstPageResultHandler(this);
        TeamService.getInstance().fetchThreads("v1/teams/" + currentTeamId + "/threads?sortBy=updated&threadTypes=playlist", callBack);

    }

    public void applyThreadsPage(Threads threads) {
        // Cleared first, so a page without a "previous" link ends paging. If several such links
        // appear, the last one wins, since the loop does not stop early.
        previousPageUrl = null;

        List<Link> links = threads.links;
        if (links != null) {
            for (Link link : links) {
                if ("previous".equals(link.getRel())) {
                    previousPageUrl = link.getHref();
                }
            }
        }

        if (view.isActive()) {
            view.setHasMore(hasPreviousPage());
        }
    }


    @Override
    public void start() {
        loadThreads();
    }

    // Not supported by this presenter.
    @Override
    public void stop() {
        throw null;
    }

}
