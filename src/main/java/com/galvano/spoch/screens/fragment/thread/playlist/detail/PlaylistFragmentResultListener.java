/*
 * Handles the player's result. When ARG_IS_VIDEO_EDITED is true, it shows progress and reloads the
 * thread with both flags true; on phones it then restores the orientation saved in
 * showPhonePlayer. Results under other request keys are ignored.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

class PlaylistFragmentResultListener implements FragmentResultListener {
    public final PlaylistFragment fragment;

    public PlaylistFragmentResultListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if ("PLAYLIST_PLAYER_FRAGMENT".equals(requestKey)) {
            boolean isVideoEdited = result.getBoolean("ARG_IS_VIDEO_EDITED");
            if (isVideoEdited) {
                fragment.showProgressDialog();
                fragment.presenter.loadThread(true, true);
            }

            // Only the phone path saves an orientation, so only phones restore it.
            if (!fragment.deviceInfo.isTablet) {
                fragment.getActivity().setRequestedOrientation(fragment.savedOrientation);
            }
        }
    }
}
