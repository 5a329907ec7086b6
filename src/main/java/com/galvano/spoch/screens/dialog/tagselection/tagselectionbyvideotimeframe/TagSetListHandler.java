/*
 * Handles the tag set list response. A non-null list is cached on the presenter and shown, and the
 * dialog opened by loadTagSetList is closed on both error and success.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel;

class TagSetListHandler implements NetworkResultHandler<Void, TagSetListModel, RetrofitException> {
    public final TagSelectionByVideoTimeFramePresenter presenter;

    public TagSetListHandler(TagSelectionByVideoTimeFramePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Void onError(RetrofitException error) {
        this.presenter.timeFrameView.closeDialog();
        return null;
    }

    @Override
    public final Void onNext(TagSetListModel value) {
        // A null value keeps the previous cache, which TagSetDetailsHandler falls back to when a
        // detail request fails.
        if (value != null) {
            this.presenter.latestTagSetList = value;
            this.presenter.timeFrameView.showTags(value.getItems());
        }
        return null;
    }

    @Override
    public final Void onSuccess() {
        this.presenter.timeFrameView.closeDialog();
        return null;
    }
}
