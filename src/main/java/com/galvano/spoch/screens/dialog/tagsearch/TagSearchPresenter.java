/*
 * Runs the two tag searches behind the dialog: the first tab searches threads by tags and the
 * second by annotation tags, both for the current team and searchTag. Each tab's results are kept
 * in their own list and reused on later tab switches. The adapter's paging code appends further
 * pages to the same lists and overwrites the next-page URLs stored here. Results reach the view
 * only while it is set and active, and stop or the dialog's onDestroy clears the view.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.services.TeamService;

import java.util.ArrayList;

public class TagSearchPresenter implements TagSearchContact.Presenter {

    /**
     * Null once stopped or destroyed; the callbacks test it before any update.
     */
    public TagSearchContact.View view;
    /**
     * Next-page URL for each tab, read and overwritten by the adapter's loading row.
     */
    public String firstNextUrl;
    public String secondNextUrl;
    public String searchTag;
    /**
     * Shared with the adapter's paging callbacks, which append to these lists.
     */
    public final ArrayList firstThreads;
    public final ArrayList secondThreads;

    public TagSearchPresenter(TagSearchContact.View view) {
        this.view = view;
        firstThreads = new ArrayList();
        secondThreads = new ArrayList();
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        this.view = null;
    }

    /**
     * Any tab other than 0 runs the second search. The view must be non-null when this is called,
     * because it is dereferenced directly.
     */
    public final void loadSecondaryThreads(int tab) {
        if (tab == 0) {
            // Reuse the already loaded results of this tab
            if (firstThreads.size() > 0) {
                // Hands over the cached list without a refetch; the has-more flag and the next URL
                // keep their last values.
                view.setFirstThreads(firstThreads);
                return;
            }
            // Shows progress and hides the empty view before the request; the error and result
            // callbacks both hide progress again if the view is still active.
            view.showDialog();
            view.hideEmptyView();
            String teamId = LegacyUserSession.getCurrentTeamId();
            // searchTag is null when the dialog had no SEARCHED_TAG argument.
            TeamService.getInstance().searchThreadsByTags(teamId, "tag", searchTag, new NetworkResultHandler<Void, Threads, RetrofitException>() {
                @Override
                public final Void onSuccess() {
                    return null;
                }

                @Override
                public final Void onError(RetrofitException error) {
                    // An error only hides progress; the list and the flags stay as they were.
                    if (view == null || view.isActive()) {
                        if (view != null) {
                            view.dismissDialog();
                        }
                    }
                    return null;
                }

                @Override
                public final Void onNext(Threads next) {
                    if (view == null || view.isActive()) {
                        if (view != null) {
                            view.dismissDialog();
                            if (next.getItems() != null) {
                                // Replaces rather than appends, since this is the first page of
                                // the search.
                                firstThreads.clear();
                                firstThreads.addAll(next.getItems());
                                view.setFirstThreads(firstThreads);
                            }

                            // A non-null but empty link list sets no flag at all.
                            if (next.getLinks() != null) {
                                for (Link link : next.getLinks()) {
                                    // The first next or previous link sets the flag and the stored
                                    // URL and ends the loop; any other link before it clears the
                                    // flag.
                                    if (link != null && ("next".equals(link.getRel()) || "previous".equals(link.getRel()))) {
                                        firstNextUrl = link.getHref();
                                        view.setFirstHasMore(true);
                                        break;
                                    } else {
                                        view.setFirstHasMore(false);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        } else {
            // The second tab mirrors the first, using the annotation-tag search and the second
            // list, URL and flag.
            if (secondThreads.size() > 0) {
                view.setSecondThreads(secondThreads);
                return;
            }
            view.showDialog();
            view.hideEmptyView();
            String teamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance().searchThreadsByAnnotationTags(teamId, "tag", searchTag, new NetworkResultHandler<Void, Threads, RetrofitException>() {
                @Override
                public final Void onSuccess() {
                    return null;
                }

                @Override
                public final Void onError(RetrofitException error) {
                    if (view == null || view.isActive()) {
                        if (view != null) {
                            view.dismissDialog();
                        }
                    }
                    return null;
                }

                @Override
                public final Void onNext(Threads next) {
                    if (view == null || view.isActive()) {
                        if (view != null) {
                            view.dismissDialog();
                            if (next.getItems() != null) {
                                secondThreads.clear();
                                secondThreads.addAll(next.getItems());
                                view.setSecondThreads(secondThreads);
                            }

                            if (next.getLinks() != null) {
                                for (Link link : next.getLinks()) {
                                    if (link != null && ("next".equals(link.getRel()) || "previous".equals(link.getRel()))) {
                                        secondNextUrl = link.getHref();
                                        view.setSecondHasMore(true);
                                        break;
                                    } else {
                                        view.setSecondHasMore(false);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        }
    }
}
