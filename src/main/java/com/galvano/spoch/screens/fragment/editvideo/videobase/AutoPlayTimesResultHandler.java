/*
 * Receives the settings result that loadAutoPlayTimes requests and copies its autoplay times into
 * the presenter. onNext only stores the settings, and onSuccess then refills the presenter's list
 * and pushes it to the view if one is attached. onError leaves everything unchanged.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;

/**
 * Load autoplay times from server.
 */
class AutoPlayTimesResultHandler implements NetworkResultHandler<Void, UserAppSettings, RetrofitException> {
    public UserAppSettings settings;
    public final BaseVideoPresenter presenter;

    public AutoPlayTimesResultHandler(BaseVideoPresenter basevideopresenter) {
        this.presenter = basevideopresenter;
    }

    @Override
    public final Void onError(RetrofitException error) {
        return null;
    }

    @Override
    public final Void onNext(UserAppSettings appSettings) {
        // A later onNext overwrites an earlier one, so only the last settings reach onSuccess.
        this.settings = appSettings;
        return null;
    }

    @Override
    public final Void onSuccess() {
        if (this.settings != null) {
            BaseVideoPresenter basevideopresenter = this.presenter;
            // Clearing first makes each load replace the list instead of appending to it.
            basevideopresenter.autoPlayTimes.clear();
            basevideopresenter.autoPlayTimes.addAll(this.settings.getPlayback().getAutoPlay().getAutoplayTimes());
            BaseVideoContract.View view = basevideopresenter.view;
            if (view != null) {
                view.setAutoPlayTimes(basevideopresenter.autoPlayTimes);
            }
        }
        return null;
    }
}
