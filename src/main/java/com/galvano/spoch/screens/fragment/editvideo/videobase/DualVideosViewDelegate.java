/*
 * Lets CustomDualVideosView reach its owning BaseVideoView. Each getter returns the owner's
 * current listener field, and the two callbacks forward playback start to the controller view's
 * progress update and first readiness to the owner's delete dialog.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.VideoObserver;

/**
 * Bridges the videos view to the listeners held by the fragment.
 */
class DualVideosViewDelegate implements CustomDualVideosView.VideosViewDelegation {

    public final BaseVideoView owner;

    public DualVideosViewDelegate(BaseVideoView owner) {
        this.owner = owner;
    }

    @Override
    public final OnCompletionListener getCompletionListener() {
        // Read on every call rather than stored here, so the videos view always gets whichever
        // listener the owner holds at that moment.
        return owner.completionListener;
    }

    @Override
    public final OnErrorListener getErrorListener() {
        return owner.errorListener;
    }

    @Override
    public final void onPlaybackStarted() {
        owner.controllerView.updateProgress(true);
    }

    @Override
    public final void onFirstReady() {
        // The delete dialog is shown when the videos first become ready.
        owner.showDeleteDialog();
    }

    @Override
    public final VideoObserver.VideoListener getVideoListener() {
        return owner.videoListener;
    }
}
