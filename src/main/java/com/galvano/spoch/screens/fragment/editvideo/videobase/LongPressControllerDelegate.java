/*
 * Lets VideoFrameLongPressController reach the owning BaseVideoView: its controller view, the
 * owner itself as the media player control, and its videos view when that is the blur-layer
 * subtype. Every value is read from the owner on each call; nothing is kept here.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.VideoFrameLongPressController;

/**
 * Gives the long-press controller access to the fragment's controller, player and optional blur
 * layer view.
 */
class LongPressControllerDelegate implements VideoFrameLongPressController.Delegate {

    public final BaseVideoView owner;

    public LongPressControllerDelegate(BaseVideoView owner) {
        this.owner = owner;
    }

    @Override
    public final CustomVideoControllerView getControllerView() {
        return owner.controllerView;
    }

    @Override
    public final CustomVideoControllerView.MediaPlayerControl getMediaPlayer() {
        // The owner itself implements MediaPlayerControl, so playback commands from the long-press
        // controller act on the owner directly.
        return owner;
    }

    @Override
    public final CustomDualVideosWithBlurLayerView getBlurLayerView() {
        CustomDualVideosWithBlurLayerView blurLayerView = null;
        // Any other videos view type, or a null one, yields null, so callers must allow for having
        // no blur layer.
        if (owner.videosView instanceof CustomDualVideosWithBlurLayerView) {
            blurLayerView = (CustomDualVideosWithBlurLayerView) owner.videosView;
        }
        return blurLayerView;
    }
}
