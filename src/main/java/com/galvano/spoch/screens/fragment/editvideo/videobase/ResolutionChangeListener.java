/*
 * Turns resolution selector events into actions on a BaseVideoView. Selecting a resolution stores
 * the new height and current position, shows progress and rebuilds the videos. Cancelling notifies
 * the optional dismissed listener and then hides the selector.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;

class ResolutionChangeListener implements VideoResolutionSelector.OnResolutionChangeListener {

    public final BaseVideoView owner;
    public final CustomVideoControllerView.OnResolutionDialogDismissedListener listener;

    public ResolutionChangeListener(BaseVideoView owner,
                    CustomVideoControllerView.OnResolutionDialogDismissedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResolutionSelected(String resolutionDisplay) {
        BaseVideoView view = owner;
        view.pausePlayback();
        view.resolutionChanged = true;
        view.presenter.params.resolutionHeight = Integer.valueOf(
                resolutionDisplay.replace("p", ""));
        view.presenter.params.positionWhenChangingResolution = view.videosView.getCurrentPosition();
        view.openDialog();
        view.setupVideos();
        view.resolutionSelector.hide();
    }

    @Override
    public final void onCancel() {
        // The dismissed listener is told only on cancel, not after a selection.
        if (listener != null) {
            listener.onResolutionDialogDismissed();
        }
        owner.resolutionSelector.hide();
    }
}
