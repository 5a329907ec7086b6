/*
 * Loads and holds one thread's comments for the comments view. start takes the thread and room
 * from the view's bundle, then either fetches the first ten comments or redisplays the list
 * already held. refreshComments fetches comments newer than the newest one held and puts them in
 * front. updateLinks and setNextPageUrl keep the older-page link that LoadMoreClickListener
 * follows. The comments list is shared and mutated by this class and by the listener classes
 * around it. In each network handler, onSuccess reads the list that onNext filled in.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.os.Bundle;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.comment.Comments;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.fragment.thread.detail.SwipeRefreshCallback;
import com.galvano.spoch.utils.MyDateFormat;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public class ThreadCommentsPresenter implements ThreadCommentsContract.Presenter {

    public ThreadCommentsContract.View view;
    /**
     * Becomes true after any successful load or refresh, and false after a failed first load.
     */
    public final AtomicBoolean hasLoaded = new AtomicBoolean(false);
    public com.galvano.spoch.models.threads.Thread thread;
    public String roomId;
    /**
     * Null until the first load stores a response with items; start uses this to choose between
     * fetching and redisplaying.
     */
    public Comments comments;
    /**
     * Written by PendingCommentHandler.onNext and read by its onSuccess.
     */
    public Comment pendingComment;
    /**
     * Null or empty both mean there is no older page to load. The initial empty value counts as
     * none until updateLinks sets a link.
     */
    public String nextPageUrl = "";
    /**
     * Set and cleared by LoadMoreClickListener so only one page request runs at a time.
     */
    public boolean isLoadingMore;

    public ThreadCommentsPresenter(ThreadCommentsContract.View view) {
        this.view = view;
    }

    @Override
    public void stop() {
        throw null;
    }

    @Override
    public void start() {

        // Arguments are read only while thread is unset; later starts reuse the stored thread and
        // room.
        if(thread == null){
            if (view != null) {
                Bundle args = view.getBundle();
                if (args != null) {
                    roomId = args.getString("EXTRA_ROOM_ID");
                    thread = (com.galvano.spoch.models.threads.Thread) args.getSerializable("EXTRA_THREAD_ITEM");

                }
            }
        }

        // The first page requests ten comments; for thread id "42" the path is
        // "v1/threads/42/comments?max=10".
        if (comments == null) {
            String oid = thread.getId();
                String uri = "v1/threads/" + oid + "/comments?max=10";
                class ResultHandler implements NetworkResultHandler<Object, Comments, RetrofitException> {
                    @Override
                    public Object onSuccess() {
                        if (!hasLoaded.get()) {
                            hasLoaded.set(true);
                        }
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            view.showComments(comments);
                        }
                        return null;
                    }

                    @Override
                    public Object onError(RetrofitException error) {
                        hasLoaded.set(false);
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            view.showError(R.string.generic_error);
                            // A failed first load clears the next-page link, which hides the
                            // load-more control.
                            setNextPageUrl(null);
                        }
                        return null;
                    }

                    @Override
                    public Object onNext(Comments c) {
                        // A response without items is ignored, so comments stays null and the next
                        // start fetches again.
                        if (c != null && c.getItems() != null) {
                            updateLinks(c);
                            comments = c;
                        }
                        return null;
                    }
                }
                ResultHandler resultHandler = new ResultHandler();
                CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchComments(uri), resultHandler);
        } else {
            if (view != null && view.isActive()) {
                view.showComments(comments);
            }
        }
    }


    /**
     * Fetches comments newer than the first held item, which is taken to be the newest, and puts
     * them in front of the list. When no comments are held, it fetches the latest batch instead.
     * callback.onSwipeRefresh runs on every completion path. fromSwipe makes the view scroll to
     * the top when new comments arrive.
     */
    public void refreshComments(final SwipeRefreshCallback callback, final boolean fromSwipe) {
        Date end = new DateTime().toDate();
        if (comments != null && comments.getItems() != null && comments.getItems().size() != 0) {

            // The start is the newest comment's creation time plus 1 ms, so that comment is not
            // returned again. For example, a comment created at t gives a range from t+1 ms to
            // now.
            Instant in = comments.getItems().get(0).getCreated().toInstant();
            Date begin = Date.from(in.plus(1, ChronoUnit.MILLIS));
            // The size before the request is kept so onSuccess can tell whether anything new was
            // added.
            final int oldCount = comments.getItems().size();
            String uri = "v1/threads/" + thread.getId() + "/comments?start=" + MyDateFormat.formatIso(begin) + "&end=" + MyDateFormat.formatIso(end);
            class ResultHandler implements NetworkResultHandler<Object, Comments, RetrofitException> {
                @Override
                public Object onSuccess() {
                    if (!hasLoaded.get()) {
                        hasLoaded.set(true);
                    }
                    // An unchanged size means the range held no new comments. Only the callback
                    // runs, and the view is neither redrawn nor finished.
                    boolean isEmpty = comments.getItems().size() == oldCount;
                    if (isEmpty){
                        callback.onSwipeRefresh();
                    } else {
                        if (view != null && view.isActive()) {
                            int mCount = comments.getItems().size();
                            // A count of 1 means the list was empty before, so it is drawn whole;
                            // otherwise showMoreComments is used.
                            if (mCount == 1) {
                                view.showComments(comments);
                            } else {
                                view.showMoreComments(comments);
                            }

                            if (fromSwipe) {
                                view.scrollToPosition(0);
                            }

                            view.finishScreen();
                        }
                        callback.onSwipeRefresh();
                    }
                    return null;
                }

                @Override
                public Object onError(RetrofitException error) {
                    if (view != null && view.isActive()) {
                        view.finishScreen();
                    }
                    callback.onSwipeRefresh();
                    return null;
                }

                @Override
                public Object onNext(Comments rawResponse) {
                    // New items go in front, keeping the list newest-first.
                    comments.getItems().addAll(0, rawResponse.getItems());
                    return null;
                }
            }
            ResultHandler resultHandler = new ResultHandler();
            CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchComments(uri), resultHandler);
        } else {
            // With nothing cached, this asks for up to 20 comments ending now.
            String uri = "v1/threads/" + thread.getId() + "/comments?max=20&&end=" + MyDateFormat.formatIso(end);
            class ResultHandler implements NetworkResultHandler<Object, Comments, RetrofitException> {
                @Override
                public Object onSuccess() {
                    if (!hasLoaded.get()) {
                        hasLoaded.set(true);
                    }
                    // A null or empty result ends with only the callback, without redrawing the
                    // view.
                    boolean isEmpty = comments == null || comments.getItems() == null || comments.getItems().isEmpty();
                    if (isEmpty){
                        callback.onSwipeRefresh();
                    } else {
                        if (view != null && view.isActive()) {
                            int mCount = comments.getItems().size();
                            if (mCount == 1) {
                                view.showComments(comments);
                            } else {
                                view.showMoreComments(comments);
                            }

                            if (fromSwipe) {
                                view.scrollToPosition(0);
                            }

                            view.finishScreen();
                        }
                        callback.onSwipeRefresh();
                    }
                    return null;
                }

                @Override
                public Object onError(RetrofitException error) {
                    if (view != null && view.isActive()) {
                        view.finishScreen();
                    }
                    callback.onSwipeRefresh();
                    return null;
                }

                @Override
                public Object onNext(Comments rawResponse) {
                    // The first result becomes the list and sets the next-page link. If a list
                    // appeared in the meantime, the items are put in front of it instead and the
                    // links are left as they are.
                    if (comments == null || comments.getItems() == null) {
                        updateLinks(rawResponse);
                        comments = rawResponse;
                    } else {
                        comments.getItems().addAll(0, rawResponse.getItems());
                    }
                    return null;
                }
            }
            ResultHandler resultHandler = new ResultHandler();
            CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchComments(uri), resultHandler);
        }
    }

    /**
     * Stores the link and, when a view exists, updates the load-more control. A null or empty url
     * with an active view passes true to setLoadMoreHidden. A non-empty url, or an inactive view,
     * passes false.
     */
    public void setNextPageUrl(String url) {
        this.nextPageUrl = url;
        if (view != null) {
            boolean hasNext = Strings.isNullOrEmpty(url) && view.isActive();
            view.setLoadMoreHidden(hasNext);
        }
    }

    /**
     * Takes the first link whose rel equals "previous", ignoring case, as the next page to load.
     * With no such link, or no links at all, the next-page link is cleared. A null argument
     * changes nothing.
     */
    public void updateLinks(Comments c) {
        if (c != null) {
            List<Link> links = c.getLinks();
            if (c.getLinks() != null && links.size() > 0) {
                for (Link link : links) {
                    String rel = link.getRel();
                    if (!rel.equalsIgnoreCase("previous")) continue;
                    setNextPageUrl(link.getHref());
                    return;
                }
            }
            setNextPageUrl(null);
        }
    }
}
