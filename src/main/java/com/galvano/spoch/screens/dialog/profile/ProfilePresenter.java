/*
 * Loads and caches the two tabs of a profile: threads found by tags and threads found by
 * annotation tags, both searched with the key uid and the profile's uid. loadTab serves a tab from
 * its list when the list is non-empty; otherwise it queries TeamService, whose handlers replace
 * the list, push it to the view and record pagination from the response links. The dialog fills
 * uid, user, member and actor before calling loadTab, and stop() clears view so late callbacks
 * leave the screen alone.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.view.View;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.response.getNotifications.Actor;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.services.TeamService;

import java.util.ArrayList;

public class ProfilePresenter implements ProfileContract.Presenter {
    public ProfileContract.View view;

    /**
     * Page cache for tab 0; while it is non-empty, loadTab skips the network, so it is fetched
     * again only after a logged-out load or an error clears it.
     */
    public final ArrayList firstTabItems;

    /**
     * Follows the same caching rule as firstTabItems, for tab 1.
     */
    public final ArrayList secondTabItems;

    /**
     * Href of the last next or previous link seen for tab 0; it is kept when a response has no
     * links list.
     */
    public String firstTabNextUrl;

    public String secondTabNextUrl;

    public User user;

    public String uid;

    public TeamMemberResource member;

    public Actor actor;

    /**
     * Index of the tab most recently passed to loadTab.
     */
    public int tabIndex;

    public ProfilePresenter(final ProfileContract.View view) {
        this.view = view;
        this.firstTabItems = new ArrayList<>();
        this.secondTabItems = new ArrayList<>();
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public void stop() {
        // Every async handler checks view for null, so after this they stop touching the UI;
        // loadTab itself does not check and must not be called afterwards.
        view = null;
    }

    public boolean isOwnProfile() {
        // True only when the profile shown belongs to the signed-in user, the case where uid comes
        // from the session.
        return member == null && actor == null;
    }

    public boolean isLoggedIn() {
        // Read anew on each call, so a session that ends between tab loads switches loadTab to the
        // logged-out branch.
        return LegacyUserSession.Companion.getTeamManager().getSession().isActive();
    }

    public void loadTab(final int index) {
        // The tab highlight changes before any data arrives, even when the result is served from
        // the cache.
        view.setSelectedTab(index);
        tabIndex = index;
        if (!isLoggedIn()) {
            // When logged out, both caches are emptied and shown empty, and the footer view is
            // made visible.
            firstTabItems.clear();
            view.showThreads(firstTabItems);
            secondTabItems.clear();
            view.showVideos(secondTabItems);
            view.showThreadCount(View.VISIBLE);
        } else {
            // When logged in, the footer is hidden before the tab's content is served or fetched.
            view.showThreadCount(View.GONE);
            if (index == 0) {
                // First tab
                if (firstTabItems.size() > 0) {
                    // Already have data, load and return early
                    view.showThreads(firstTabItems);
                    // On a cache hit, the stored list is shown and no request or spinner change
                    // happens.
                    return;
                }
                if (LegacyUserSession.Companion.getTeamManager().getSession().isActive()) {
                    // Reached when the cache is empty, including after a search that returned no
                    // items, so such a tab queries again each time. The spinner is not shown here,
                    // only hidden on completion or error.
                    TeamService.getInstance()
                            .searchThreadsByTags(
                                    LegacyUserSession.getCurrentTeamId(),
                                    "uid",
                                    uid,
                                    new NetworkResultHandler<Void, Threads, RetrofitException>() {
                                        @Override
                                        public Void onSuccess() {
                                            // Completion hides the spinner even if the view is no
                                            // longer active.
                                            if (view != null) {
                                                view.dismissDialog();
                                            }
                                            return null;
                                        }
                                        @Override
                                        public Void onNext(final Threads threads) {
                                            if (view != null && view.isActive()) {
                                                if (threads.getItems() != null) {
                                                    // This replaces the list rather than appending to
                                                    // it, so a repeated search cannot duplicate rows; a
                                                    // null items list leaves the old list and screen as
                                                    // they were.
                                                    firstTabItems.clear();
                                                    firstTabItems.addAll(threads.getItems());
                                                    view.showThreads(firstTabItems);
                                                }

                                                // Load pagination links
                                                if (threads.getLinks() != null) {
                                                    // The footer shows when any next or previous link
                                                    // exists. The URL is the href of the last next or
                                                    // previous link.
                                                    boolean hasMore = false;
                                                    // Every matching link overwrites the URL, so links
                                                    // [next:A, previous:B] leave firstTabNextUrl as B
                                                    // with hasMore true; with no match, hasMore is false
                                                    // and the URL keeps its old value.
                                                    for (final Link link : threads.getLinks()) {
                                                        if (link != null
                                                                && ("next".equals(
                                                                        link.getRel())
                                                                        || "previous".equals(
                                                                                link.getRel()))) {

                                                            // Load next URL
                                                            firstTabNextUrl = link.getHref();

                                                            hasMore = true;
                                                            continue;
                                                        }

                                                    }
                                                    view.setThreadsHasMore(hasMore);
                                                }
                                            }
                                            return null;
                                        }
                                        @Override
                                        public Void onError(final RetrofitException exception) {
                                            // An inactive view still has its spinner hidden, but
                                            // the cached list is cleared only while the view is
                                            // active.
                                            if (view != null) {
                                                view.dismissDialog();
                                            }
                                            if (view != null && view.isActive()) {
                                                firstTabItems.clear();
                                                view.showThreads(firstTabItems);
                                            }
                                            return null;
                                        }
                                    });
                } else {
                    // No search runs without a session; the spinner is hidden so the dialog does
                    // not stay in its loading state.
                    if (view != null) {
                        view.dismissDialog();
                    }
                }
            } else {
                // Second tab
                if (secondTabItems.size() > 0) {
                    // Already have data, load and return early
                    view.showVideos(secondTabItems);
                    return;
                }
                // Load from web
                if (LegacyUserSession.Companion.getTeamManager().getSession().isActive()) {
                    // Same rules as the first tab, but for annotation tags; the link flag goes
                    // through setVideosHasMore.
                    TeamService.getInstance()
                            .searchThreadsByAnnotationTags(
                                    LegacyUserSession.getCurrentTeamId(),
                                    "uid",
                                    uid,
                                    new NetworkResultHandler<Void, Threads, RetrofitException>() {
                                        @Override
                                        public Void onSuccess() {
                                            if (view != null) {
                                                view.dismissDialog();
                                            }
                                            return null;
                                        }
                                        @Override
                                        public Void onNext(final Threads response) {
                                            if (view != null && view.isActive()) {
                                                if (response.getItems() != null) {
                                                    secondTabItems.clear();
                                                    secondTabItems.addAll(response.getItems());
                                                    view.showVideos(secondTabItems);
                                                }

                                                // Load pagination links
                                                if (response.getLinks() != null) {
                                                    // Any next or previous link sets the flag, as in the
                                                    // first tab.
                                                    boolean hasMore = false;
                                                    for (final Link link : response.getLinks()) {
                                                        if (link != null
                                                                && ("next".equals(
                                                                        link.getRel())
                                                                        || "previous".equals(
                                                                                link.getRel()))) {

                                                            // Set next url
                                                            secondTabNextUrl = link.getHref();

                                                            hasMore = true;
                                                            continue;
                                                        }

                                                    }
                                                    view.setVideosHasMore(hasMore);
                                                }
                                            }
                                            return null;
                                        }
                                        @Override
                                        public Void onError(final RetrofitException exception) {
                                            // Unlike tab 0, nothing happens for an inactive view,
                                            // so its spinner is left as it is; otherwise the cache
                                            // is cleared and shown empty, and the spinner is
                                            // hidden.
                                            if (view != null && view.isActive()) {
                                                secondTabItems.clear();
                                                view.showVideos(secondTabItems);

                                                view.dismissDialog();
                                            }
                                            return null;
                                        }
                                    });
                } else {
                    if (view != null) {
                        // As with tab 0, only the spinner is hidden when there is no session.
                        view.dismissDialog();
                    }
                }
            }
        }
    }
}
