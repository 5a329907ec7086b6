/*
 * Appends a further page of annotation-tag results to the presenter's second tab. Items are added
 * to the end of secondTabItems, the whole list is shown again through showVideos, and the links
 * update secondTabNextUrl and the videos more flag. It works on the presenter's public fields and
 * does nothing once the view is null or inactive; onSuccess and onError return null.
 */
package com.galvano.spoch.screens.dialog.profile;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Threads;

class SecondTabAppendHandler
        implements NetworkResultHandler<Void, Threads, RetrofitException> {
    public final ProfilePresenter presenter;

    public SecondTabAppendHandler(final ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void onSuccess() {
        return null;
    }
    @Override
    public Void onNext(final Threads response) {
        if (presenter.view != null && presenter.view.isActive()) {
            if (response.getItems() != null) {
                // Because items are appended, a page fetched twice appears twice; nothing here
                // removes duplicates.
                presenter.secondTabItems.addAll(response.getItems());
                presenter.view.showVideos(presenter.secondTabItems);
            }

            // Check for links
            if (response.getLinks() != null) {
                // Any next or previous link sets the flag. Without a links list, the flag and URL
                // keep their old values.
                boolean hasMore = false;
                for (Link link : response.getLinks()) {
                    // The last matching link wins the URL; for example, [previous:A, next:B]
                    // leaves B.
                    if (link != null
                            && ("previous".equals(link.getRel())
                                    || "next".equals(link.getRel()))) {

                        // Set next url
                        presenter.secondTabNextUrl = link.getHref();

                        hasMore = true;
                    }
                }
                presenter.view.setVideosHasMore(hasMore);
            }
        }
        return null;
    }
    @Override
    public Void onError(final RetrofitException exception) {
        return null;
    }
}
