/*
 * Loads the current team's threads for the selection screen and keeps the list and paging state
 * that the adapter and the page handler share. start fetches the first page, replaces threads and
 * reads the next-page link. Each callback first checks view.isActive(), so results for an inactive
 * view are dropped. The adapter requests later pages using nextPageUrl and loadingMore, and
 * LoadMoreThreadsHandler appends them to threads.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.services.TeamService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectThreadPresenter implements SelectThreadContract.Presenter {


    // Members

    public boolean           loadingMore = false;
    public String            nextPageUrl;
    public SelectThreadContract.View view;
    public final ArrayList<Thread> threads = new ArrayList<>();
    /**
     * When true, start shows the stored threads again without a network call.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);


    // Constructors

    public SelectThreadPresenter(SelectThreadContract.View view) {
        this.view = view;
    }


    @Override
    public void stop() {
        throw null;
    }


    /**
     * An empty string counts as no next page, the same as null.
     */
    public boolean hasNextPage() {
        return !Strings.isNullOrEmpty(nextPageUrl);
    }


    public void handleThreads(Threads threads) {
        // Resetting first means a response without a matching link ends paging; if several links
        // have rel previous, the last one wins.
        nextPageUrl = null;
        List<Link> links = threads.links;
        if (links != null) {
            for (Link link : links) {
                if ("previous".equals(link.getRel())) {
                    nextPageUrl = link.getHref();
                }
            }
        }
        // The loading row follows hasNextPage, so the adapter shows it only while another page URL
        // is known.
        if (view.isActive()) {
            view.setLoadMoreEnabled(hasNextPage());
        }
    }

    @Override
    public void start() {
        if (loaded.get()) {
            view.showThreads(threads);

            return;
        }

        view.showContent();

        String currentTeamId =  LegacyUserSession.getCurrentTeamId();
        // The team id comes from the session, and the query asks for threads sorted by update,
        // limited to the video, share and playlist types.
        String loadPath = "v1/teams/" + currentTeamId + "/threads?sortBy=updated&threadTypes=video&threadTypes=share&threadTypes=playlist";
        TeamService.getInstance().fetchThreads(
            loadPath,
            new NetworkResultHandler<Void, Threads, RetrofitException>() {
                @Override
                public Void onError(RetrofitException data) {
                    if (view.isActive()) {
                        view.finishScreen();
                    }
                    return null;
                }

                @Override
                public Void onNext(Threads data) {
                    if (view.isActive() && data != null) {
                        if (data.items != null) {
                            // The first page replaces the list rather than appending to it, and
                            // only when items are present; a response with null items keeps the
                            // old list but still updates paging.
                            threads.clear();
                            threads.addAll(data.items);
                        }
                        handleThreads(data);
                    }
                    return null;
                }

                @Override
                public Void onSuccess() {
                    if (view.isActive()) {
                        view.finishScreen();
                        view.showThreads(threads);
                    }
                    return null;
                }
            });
    }

}
