/*
 * Routes fragment results back to VideoPreviewFragmentNew, with callbackType choosing the handler
 * for each result.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class VideoPreviewResultListener implements FragmentResultListener {

    public final VideoPreviewFragmentNew fragment;

    public final int callbackType;

    public VideoPreviewResultListener(VideoPreviewFragmentNew fragment, int callbackType) {
        this.fragment = fragment;
        this.callbackType = callbackType;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        VideoPreviewFragmentNew fragment = this.fragment;
        switch (this.callbackType) {
            case 0:
                VideoPreviewFragmentNew.Companion companion = VideoPreviewFragmentNew.Companion;
                // Type 0 reloads the pause timer settings only when the result comes from the
                // pause timer request key and its bundle reports a change. A missing flag counts
                // as false.
                if (requestKey.equals("PAUSE_TIMER_FRAGMENT") &&
                        bundle.getBoolean("ARG_PAUSE_TIMER_SETTINGS_CHANGED", false)) {
                    fragment.getViewModel().getPauseTimerSettings(true);
                }
                return;

            default:
                // Any other type hands the whole bundle to the fragment's popup menu handler
                // without checking the request key.
                fragment.onPopupMenuResult(bundle);
        }
    }
}
