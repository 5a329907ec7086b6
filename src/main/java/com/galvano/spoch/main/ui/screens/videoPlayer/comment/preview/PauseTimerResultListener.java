/*
 * Listens for fragment results and passes the view model to getPauseTimerSettings only when the
 * pause timer result reports changed settings.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;


public final class PauseTimerResultListener implements FragmentResultListener {
    public final VideoCommentPreviewFragment fragment;

    public PauseTimerResultListener(VideoCommentPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        VideoCommentPreviewFragment.Companion companion = VideoCommentPreviewFragment.Companion;
        VideoCommentPreviewFragment videoCommentPreviewFragment = this.fragment;
        // getClass() acts as a null check and throws NullPointerException on a null key.
        requestKey.getClass();
        if (requestKey.equals("PAUSE_TIMER_FRAGMENT")) {
            // A missing flag defaults to false, so a result without it makes no call.
            if (bundle.getBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false)) {
                VideoCommentPreviewViewModel viewModel = videoCommentPreviewFragment.getViewModel();
                GetPauseTimerSettingsKt.getPauseTimerSettings(viewModel);
            }
        }
    }
}
