/*
 * Keeps the search paging state and the network callbacks that update the dialog.
 * SearchAdditionalResultCallBack replaces items with the first page, and each
 * LoadMoreSearchCallback appends a further page. Both read the response links: a link with rel
 * "next" sets hasNext, and its href becomes nextUrl, which the adapter's footer uses for the
 * following request. The callbacks update the UI only while view is non-null and active, so after
 * stop clears view they change nothing visible.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.Threads;

import java.util.ArrayList;
import java.util.List;

public class TextSearchPresenter implements TextSearchContact.Presenter{

    /**
     * Cleared by stop; every callback checks it before touching the UI.
     */
    public TextSearchContact.View view;
    /**
     * Href of the latest "next" link, or "" when the first page had none.
     */
    public String nextUrl;
    public boolean hasNext;
    /**
     * Set while a further page is on its way, so the footer asks for each page once.
     */
    public boolean isLoadingMore;
    /**
     * Accumulates page after page. showItems receives it and copies it into the adapter.
     */
    public final ArrayList<Thread> items;

    public TextSearchPresenter(TextSearchContact.View view){
        this.view = view;
        this.items = new ArrayList<>();
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public void stop() {
        this.view = null;
    }

    // Appends a further page of search results
    static class LoadMoreSearchCallback implements NetworkResultHandler<Void, Threads, RetrofitException> {
        final TextSearchPresenter presenter;

        LoadMoreSearchCallback(TextSearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public Void onSuccess() {
            return null;
        }

        @Override
        public Void onNext(Threads next) {
            // Cleared before the active check, so a response that arrives after the view is gone
            // still releases the flag.
            presenter.isLoadingMore = false;
            if (presenter.view != null && presenter.view.isActive()) {
                if (next != null && next.getItems() != null) {
                    // Appends the page, so a first page of 10 followed by one more page of 10
                    // shows 20 rows.
                    presenter.items.addAll(next.getItems());
                    presenter.view.showItems(presenter.items);
                    presenter.hasNext = hasNextLink(next.getLinks());
                    // Without a next link, nextUrl keeps its old value, but hasNext turns false
                    // and the footer goes away, so that value is not requested again.
                    if(presenter.hasNext){
                        presenter.nextUrl = findNextLink(presenter, next);
                    }
                    presenter.view.setHasMore(presenter.hasNext);
                }
            }
            return null;
        }

        @Override
        public Void onError(RetrofitException error) {
            // The footer bound again asks for the page again.
            presenter.isLoadingMore = false;
            return null;
        }
    }

    // Replaces the results with the first page of a new search
    static class SearchAdditionalResultCallBack implements NetworkResultHandler<Void, Threads, RetrofitException> {
        private final TextSearchPresenter presenter;
        SearchAdditionalResultCallBack(TextSearchPresenter presenter){
            this.presenter  = presenter;
        }

        @Override
        public Void onNext(Threads next) {
            if (presenter.view != null && presenter.view.isActive()) {
                // Items are cleared only while the view is active, so a late response changes
                // nothing.
                presenter.items.clear();
                if(next != null && next.getItems() != null){
                    presenter.items.addAll(next.getItems());
                }
                presenter.view.showItems(presenter.items);
                // A null response gives hasNext false and nextUrl "". Links of self and next give
                // true and that next href.
                presenter.hasNext = next != null && hasNextLink(next.getLinks());
                presenter.nextUrl = presenter.hasNext ? findNextLink(presenter, next) : "";
                presenter.view.setHasMore(presenter.hasNext);
            }
            return null;
        }

        @Override
        public Void onError(RetrofitException error) {
            // The progress bar is hidden on error and on success, but not in onNext.
            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.dismissDialog();
            }
            return null;
        }

        @Override
        public Void onSuccess() {
            if (presenter.view != null && presenter.view.isActive()) {
                presenter.view.dismissDialog();
            }
            return null;
        }
    }

    /**
     * Scans the links for an exact lowercase "next" rel; a null list counts as no next page.
     */
    public static boolean hasNextLink(List<Link> links){
        if(links != null){
            for(Link link: links){
                if("next".equals(link.getRel())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the href of the first "next" link, or "" when the result or its links are null or
     * hold no such link.
     */
    public static String findNextLink(TextSearchPresenter presenter, Threads result){
        if(result!= null && result.getLinks()!= null){
            for(Link link: result.getLinks()){
                if("next".equals(link.getRel())){
                    return link.getHref();
                }
            }
        }
        return "";
    }



}
