/*
 * Click handler for the playlist item player's fullscreen button that stops playback and the
 * auto-play countdown, then asks the fragment to toggle fullscreen.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.content.res.Configuration;
import android.view.View;

class FullscreenButtonClickListener implements View.OnClickListener {
    /**
     * Gives the listener access to the fragment's videoController and to its playback and
     * fullscreen methods.
     */
    public final PlaylistItemPlayerFragment fragment;

    public FullscreenButtonClickListener(PlaylistItemPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pauses and hides the auto-play countdown first. Portrait and landscape then take the same
     * toggleFullscreen path.
     */
    @Override
    public void onClick(View view) {
        fragment.pausePlayback();
        fragment.videoController.hideAutoPlayProgress();
        // The orientation comes from the video controller view's context.
        if (fragment.videoController.getContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment.toggleFullscreen();
        } else {
            fragment.toggleFullscreen();
        }
    }
}
