/*
 * Routes clicks from the phone playlist player's controls to one handler, with an index fixed at
 * construction choosing the action. Indices pair up: 0 and 9 toggle play and pause, 1 and 2 seek
 * backward, 3 and 4 seek forward, 5 and 6 go to the previous item, 7 and 8 go to the next item, 10
 * and 11 refresh time tags, and 12 plus every other index report changed time tags. Every action
 * except the play toggle first calls notifyUserInteraction on the fragment. The previous, next and
 * time tag actions go through nullable references and do nothing beyond that call when those are
 * unset.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.view.View;

import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.utils.videos.ControllerClickListener;

public final class PlaylistItemPlayerClickListener implements View.OnClickListener {
    /**
     * Action selector fixed per instance. The clicked view is never consulted, so one class serves
     * many buttons and only this value tells them apart.
     */
    public final int index;
    public final PlaylistItemPlayerFragment fragment;

    public PlaylistItemPlayerClickListener(PlaylistItemPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PlaylistItemPlayerFragment playlistItemPlayerFragment;
        int i = this.index;
        PlaylistItemPlayerFragment playlistItemPlayerFragment2 = this.fragment;
        switch (i) {
            case 0:
                playlistItemPlayerFragment = playlistItemPlayerFragment2;
                // isPlayerReady serves as the playing test: when it is true playback is paused,
                // otherwise the autoplay progress is hidden and then start is called.
                if (playlistItemPlayerFragment.videosView.isPlayerReady()) {
                    playlistItemPlayerFragment.pausePlayback();
                } else {
                    playlistItemPlayerFragment.videoController.hideAutoPlayProgress();
                    playlistItemPlayerFragment.start();
                }
                return;
            case 1:
                // The interaction is reported before the controller acts, so the fragment hears of
                // every control touch except the play toggle.
                playlistItemPlayerFragment2.notifyUserInteraction();
                // Passes a fixed 5000 to seekBackward; case 2 repeats the same action for a second
                // control.
                playlistItemPlayerFragment2.videoController.seekBackward(5000);
                return;
            case 2:
                playlistItemPlayerFragment2.notifyUserInteraction();
                playlistItemPlayerFragment2.videoController.seekBackward(5000);
                return;
            case 3:
                playlistItemPlayerFragment2.notifyUserInteraction();
                // seekForward takes no argument, so the forward step is decided inside the
                // controller, unlike the backward step fixed here.
                playlistItemPlayerFragment2.videoController.seekForward();
                return;
            case 4:
                playlistItemPlayerFragment2.notifyUserInteraction();
                playlistItemPlayerFragment2.videoController.seekForward();
                return;
            case 5:
                playlistItemPlayerFragment2.notifyUserInteraction();
                // The previous-item action is delegated to whatever listener the controller holds.
                // It is invoked with a null view, so that listener must not rely on its argument.
                ControllerClickListener controllerClickListener = playlistItemPlayerFragment2.videoController.previousClickListener;
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(null);
                }
                return;
            case 6:
                playlistItemPlayerFragment2.notifyUserInteraction();
                ControllerClickListener controllerClickListener2 = playlistItemPlayerFragment2.videoController.previousClickListener;
                if (controllerClickListener2 != null) {
                    controllerClickListener2.onClick(null);
                }
                return;
            case 7:
                playlistItemPlayerFragment2.notifyUserInteraction();
                // Next-item works the same way through nextClickListener; when none is set, the
                // click only counts as user interaction.
                ControllerClickListener controllerClickListener3 = playlistItemPlayerFragment2.videoController.nextClickListener;
                if (controllerClickListener3 != null) {
                    controllerClickListener3.onClick(null);
                }
                return;
            case 8:
                playlistItemPlayerFragment2.notifyUserInteraction();
                ControllerClickListener controllerClickListener4 = playlistItemPlayerFragment2.videoController.nextClickListener;
                if (controllerClickListener4 != null) {
                    controllerClickListener4.onClick(null);
                }
                return;
            case 9:
                // Same play and pause toggle as index 0, bound to a second control.
                playlistItemPlayerFragment = playlistItemPlayerFragment2;
                if (playlistItemPlayerFragment.videosView.isPlayerReady()) {
                    playlistItemPlayerFragment.pausePlayback();
                } else {
                    playlistItemPlayerFragment.videoController.hideAutoPlayProgress();
                    playlistItemPlayerFragment.start();
                }
                return;
            case 10:
                playlistItemPlayerFragment2.notifyUserInteraction();
                // Autoplay progress is hidden before the parent player refreshes its time tags; a
                // null parent leaves only the interaction report and the hiding.
                playlistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                PlaylistPlayerFragment playlistPlayerFragment = playlistItemPlayerFragment2.playerFragment;
                if (playlistPlayerFragment != null) {
                    playlistPlayerFragment.refreshTimeTags();
                    return;
                }
                return;
            case 11:
                playlistItemPlayerFragment2.notifyUserInteraction();
                playlistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                PlaylistPlayerFragment playlistPlayerFragment2 = playlistItemPlayerFragment2.playerFragment;
                if (playlistPlayerFragment2 != null) {
                    playlistPlayerFragment2.refreshTimeTags();
                    return;
                }
                return;
            case 12:
                playlistItemPlayerFragment2.notifyUserInteraction();
                playlistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                PlaylistPlayerFragment playlistPlayerFragment3 = playlistItemPlayerFragment2.playerFragment;
                if (playlistPlayerFragment3 != null) {
                    // Index 12 tells the parent that the time tags changed instead of asking it to
                    // refresh them.
                    playlistPlayerFragment3.onTimeTagsChanged();
                    return;
                }
                return;
            // Catches 13 and above as well as negative indices, giving them the same behaviour as
            // 12.
            default:
                playlistItemPlayerFragment2.notifyUserInteraction();
                playlistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                PlaylistPlayerFragment playlistPlayerFragment4 = playlistItemPlayerFragment2.playerFragment;
                if (playlistPlayerFragment4 != null) {
                    playlistPlayerFragment4.onTimeTagsChanged();
                    return;
                }
                return;
        }
    }
}
