/*
 * Collects user app settings from a request. Once the request completes, it stores their tagging
 * parameters on the presenter and passes them to the view, together with whether this is the first
 * load.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;

class UserAppSettingsHandler implements NetworkResultHandler<Void, UserAppSettings, RetrofitException> {
    public UserAppSettings settings;

    public final TagSelectionByVideoTimeFramePresenter presenter;

    public final boolean isInitialLoad;

    public UserAppSettingsHandler(TagSelectionByVideoTimeFramePresenter presenter, boolean isInitialLoad) {
        this.presenter = presenter;
        this.isInitialLoad = isInitialLoad;
    }

    @Override
    public final Void onError(RetrofitException error) {
        // Errors are ignored, so nothing is stored and the view is not updated.
        return null;
    }

    @Override
    public final Void onNext(UserAppSettings value) {
        this.settings = value;
        return null;
    }

    @Override
    public final Void onSuccess() {
        // The settings come from onNext before onSuccess. If none arrived, the presenter and the
        // view keep their current params.
        if (this.settings != null) {
            this.presenter.taggingParams = this.settings.getEditorParams().getTaggingParams();
            this.presenter.timeFrameView.applyTaggingParams(this.presenter.taggingParams, this.isInitialLoad);
        }
        return null;
    }
}
