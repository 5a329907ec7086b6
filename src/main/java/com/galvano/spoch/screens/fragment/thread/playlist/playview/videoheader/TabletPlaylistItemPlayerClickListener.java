/*
 * Routes clicks from the tablet playlist player's controls to one handler, with an index fixed at
 * construction choosing the action. Indices 0 and 1 toggle play and pause, 2 and 3 seek backward,
 * 4 and 5 seek forward, 6 and 7 go to the previous item, 8 and 10 go to the next item, and 9 acts
 * as a back press on the host activity. Indices 11 and 12 refresh annotations, while 13 and every
 * other index collapse them. Each annotation action first clears the static
 * TabletPlaylistPlayerFragment.isConfigurationChanging flag shared by all instances. Apart from
 * the play toggle and the back press, every action calls notifyUserInteraction before acting.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.view.View;

import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.videos.ControllerClickListener;

public final class TabletPlaylistItemPlayerClickListener implements View.OnClickListener {
    /**
     * Action selector. The numbering differs from the phone listener: index 1 toggles play here
     * but seeks backward there.
     */
    public final int index;
    public final TabletPlaylistItemPlayerFragment fragment;

    public TabletPlaylistItemPlayerClickListener(TabletPlaylistItemPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View unused) {
        TabletPlaylistItemPlayerFragment tabletPlaylistItemPlayerFragment;
        int i = this.index;
        TabletPlaylistItemPlayerFragment tabletPlaylistItemPlayerFragment2 = this.fragment;
        switch (i) {
            case 0:
                tabletPlaylistItemPlayerFragment = tabletPlaylistItemPlayerFragment2;
                // A ready player is paused; otherwise autoplay progress is hidden and start is
                // called.
                if (tabletPlaylistItemPlayerFragment.dualVideosView.isPlayerReady()) {
                    tabletPlaylistItemPlayerFragment.pausePlayback();
                } else {
                    tabletPlaylistItemPlayerFragment.videoController.hideAutoPlayProgress();
                    tabletPlaylistItemPlayerFragment.start();
                }
                return;
            case 1:
                // Same play and pause toggle as index 0, bound to a second control.
                tabletPlaylistItemPlayerFragment = tabletPlaylistItemPlayerFragment2;
                if (tabletPlaylistItemPlayerFragment.dualVideosView.isPlayerReady()) {
                    tabletPlaylistItemPlayerFragment.pausePlayback();
                } else {
                    tabletPlaylistItemPlayerFragment.videoController.hideAutoPlayProgress();
                    tabletPlaylistItemPlayerFragment.start();
                }
                return;
            case 2:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                // Passes a fixed 5000 to seekBackward; index 3 does the same.
                tabletPlaylistItemPlayerFragment2.videoController.seekBackward(5000);
                return;
            case 3:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.seekBackward(5000);
                return;
            case 4:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                // The forward step is decided inside seekForward; index 5 does the same.
                tabletPlaylistItemPlayerFragment2.videoController.seekForward();
                return;
            case 5:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.seekForward();
                return;
            case 6:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                // Forwards the previous-item click to the controller's listener with a null view;
                // without a listener only the interaction is reported.
                ControllerClickListener controllerClickListener = tabletPlaylistItemPlayerFragment2.videoController.previousClickListener;
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(null);
                    return;
                }
                return;
            case 7:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                ControllerClickListener controllerClickListener2 = tabletPlaylistItemPlayerFragment2.videoController.previousClickListener;
                if (controllerClickListener2 != null) {
                    controllerClickListener2.onClick(null);
                    return;
                }
                return;
            case 8:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                // Next-item goes through nextClickListener the same way, and index 10 repeats it.
                ControllerClickListener controllerClickListener3 = tabletPlaylistItemPlayerFragment2.videoController.nextClickListener;
                if (controllerClickListener3 != null) {
                    controllerClickListener3.onClick(null);
                    return;
                }
                return;
            case 9:
                // Index 9 needs an attached activity and does nothing when the fragment is
                // detached. It reports no user interaction.
                if (tabletPlaylistItemPlayerFragment2.getActivity() != null) {
                    tabletPlaylistItemPlayerFragment2.getActivity().onBackPressed();
                    return;
                }
                return;
            case 10:
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                ControllerClickListener controllerClickListener4 = tabletPlaylistItemPlayerFragment2.videoController.nextClickListener;
                if (controllerClickListener4 != null) {
                    controllerClickListener4.onClick(null);
                    return;
                }
                return;
            case 11:
                // The static flag is cleared first, and because it is static this affects every
                // tablet player, not only this one.
                TabletPlaylistPlayerFragment.isConfigurationChanging = false;
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                TabletPlaylistPlayerFragment tabletPlaylistPlayerFragment = tabletPlaylistItemPlayerFragment2.playerFragment;
                if (tabletPlaylistPlayerFragment != null) {
                    // The refresh runs only when the parent player fragment is set; otherwise the
                    // click just reports interaction and hides autoplay progress.
                    tabletPlaylistPlayerFragment.refreshAnnotations();
                    return;
                }
                return;
            case 12:
                TabletPlaylistPlayerFragment.isConfigurationChanging = false;
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                TabletPlaylistPlayerFragment tabletPlaylistPlayerFragment2 = tabletPlaylistItemPlayerFragment2.playerFragment;
                if (tabletPlaylistPlayerFragment2 != null) {
                    tabletPlaylistPlayerFragment2.refreshAnnotations();
                    return;
                }
                return;
            case 13:
                TabletPlaylistPlayerFragment.isConfigurationChanging = false;
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                TabletPlaylistPlayerFragment tabletPlaylistPlayerFragment3 = tabletPlaylistItemPlayerFragment2.playerFragment;
                if (tabletPlaylistPlayerFragment3 != null) {
                    // Index 13 collapses the annotations instead of refreshing them.
                    tabletPlaylistPlayerFragment3.collapseAnnotations();
                    return;
                }
                return;
            // Covers 14 and above as well as negative indices, with the same behaviour as 13.
            default:
                TabletPlaylistPlayerFragment.isConfigurationChanging = false;
                tabletPlaylistItemPlayerFragment2.notifyUserInteraction();
                tabletPlaylistItemPlayerFragment2.videoController.hideAutoPlayProgress();
                TabletPlaylistPlayerFragment tabletPlaylistPlayerFragment4 = tabletPlaylistItemPlayerFragment2.playerFragment;
                if (tabletPlaylistPlayerFragment4 != null) {
                    tabletPlaylistPlayerFragment4.collapseAnnotations();
                    return;
                }
                return;
        }
    }
}
