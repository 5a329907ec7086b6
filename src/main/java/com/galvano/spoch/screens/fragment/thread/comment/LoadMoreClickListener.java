/*
 * Handles a tap on the load-more row. It first marks the adapter as loading and redraws that row.
 * If a presenter exists, no page is already loading and a next-page URL is set, it fetches that
 * page. onNext appends the returned comments and updates the paging links and remaining count.
 * onSuccess and onError both clear the loading flag and redraw the list. The presenter is reached
 * through the adapter's loadMoreListener and its fragment, and its isLoadingMore and nextPageUrl
 * fields are shared with ThreadCommentsPresenter.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.view.View;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.comment.Comments;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.networks.ServiceGenerator;

import java.util.List;

public final class LoadMoreClickListener implements View.OnClickListener {

    public final ThreadCommentsAdapter adapter;
    public final int position;

    public LoadMoreClickListener(ThreadCommentsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ThreadCommentsAdapter adapter = this.adapter;
        // The loading flag is set and the row redrawn before the guard below, so the row shows
        // loading even when no request is sent.
        adapter.loadingMore.set(true);
        adapter.notifyItemChanged(position);

        CommentsResultHandler listener = adapter.loadMoreListener;
        if (listener != null) {
            final ThreadCommentsPresenter presenter = listener.fragment.presenter;
            // isLoadingMore stops a second tap from starting a parallel request for the same page.
            // A null or empty nextPageUrl means there is no further page.
            if (presenter != null && !presenter.isLoadingMore && !Strings.isNullOrEmpty(presenter.nextPageUrl)) {
                presenter.isLoadingMore = true;
                // The URL is captured before the request, so later changes to
                // presenter.nextPageUrl by updateLinks do not change which page this request
                // fetches.
                String nextPageUrl = presenter.nextPageUrl;

                NetworkResultHandler<Object, Comments, RetrofitException> resultHandler =
                        new NetworkResultHandler<Object, Comments, RetrofitException>() {
                    @Override
                    public Object onSuccess() {
                        presenter.isLoadingMore = false;
                        if (presenter.view != null) {
                            presenter.view.showComments(presenter.comments);
                        }
                        return null;
                    }

                    @Override
                    public Object onError(RetrofitException error) {
                        presenter.isLoadingMore = false;
                        // Clearing the link hides the load-more control while the view is active,
                        // so a failed page is not offered again from this row.
                        presenter.setNextPageUrl(null);
                        if (presenter.view != null) {
                            presenter.view.showComments(presenter.comments);
                        }
                        return null;
                    }

                    @Override
                    public Object onNext(Comments rawResponse) {
                        // Items are appended only while the view is active; a page that arrives
                        // after the screen becomes inactive is dropped.
                        if (presenter.view != null && presenter.view.isActive()) {
                            if (rawResponse != null && rawResponse.getItems() != null) {
                                List<Link> linkList = rawResponse.getLinks();
                                if (linkList != null) {
                                    presenter.comments.setLinks(linkList);
                                }
                                // Moves nextPageUrl to the response's "previous" link, or clears
                                // it when there is none, which ends paging.
                                presenter.updateLinks(rawResponse);
                                if (rawResponse.getItems() != null) {
                                    presenter.comments.getItems().addAll(rawResponse.getItems());
                                    // The remaining count is replaced with the server's latest
                                    // value rather than reduced locally.
                                    presenter.comments.setRemaining(rawResponse.getRemaining());
                                }
                            }
                        }
                        return null;
                    }
                };
                CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchComments(nextPageUrl), resultHandler);
            }
        }
    }
}
