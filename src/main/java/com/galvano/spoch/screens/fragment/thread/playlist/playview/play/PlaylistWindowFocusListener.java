package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.ViewTreeObserver;

import com.galvano.spoch.utils.FullScreenUtil;

/**
 * Hides the system bars again whenever the player's window regains focus (a dialog or the
 * notification shade may have shown them). Kind 0 is the only kind.
 */
final class PlaylistWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final PlaylistPlayerFragment fragment;
    public final int kind;

    PlaylistWindowFocusListener(PlaylistPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && fragment.getActivity() != null) {
            FullScreenUtil.hideSystemBars(fragment.requireActivity().getWindow());
        }
    }
}
