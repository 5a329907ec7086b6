/*
 * Resets the activity's orientation request to unspecified when a phone player reports that it has
 * finished. It is attached in showPhonePlayer, and it skips the reset once the fragment has no
 * activity.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;

class PlaylistFragmentFinishListener implements PlaylistPlayerFragment.OnFinishListener {
    public final PlaylistFragment fragment;

    public PlaylistFragmentFinishListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
