/*
 * Handles the result of an overwrite upload for a VideoEditPresenter: success deletes the stored
 * draft, broadcasts a reload event and closes the editor, while failure only closes the progress
 * dialog and keeps the draft.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.videos.ReloadVideoUploadedEvent;

import org.greenrobot.eventbus.EventBus;

class OverwriteResultHandler implements NetworkResultHandler<Void, Void, RetrofitException> {
    public final VideoEditPresenter presenter;

    public OverwriteResultHandler(VideoEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object onSuccess() {
        this.presenter.getThreadDraft().deleteFromStorage();
        // The reload event is posted even when the view is gone or inactive, before the view
        // checks run.
        EventBus.getDefault().post(new ReloadVideoUploadedEvent("Overwrite success"));
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.closeDialog();
            this.presenter.view.finishActivity();
        }
        return null;
    }
    
    @Override
    public Object onError(final RetrofitException ex) {
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.closeDialog();
        }
        return null;
    }
    
    @Override
    public Object onNext(final Void result) {
        return null;
    }
}
