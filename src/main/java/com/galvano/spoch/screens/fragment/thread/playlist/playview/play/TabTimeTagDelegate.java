/*
 * Gives the time-tag tab access to the current item player. It exposes the item's video
 * controller, time digitizer and component subject, and passes seeks on to the player. Every call
 * reads itemFragment afresh, so it always follows the item player that showThread created most
 * recently.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;

class TabTimeTagDelegate implements TabTimeTagFragment.Delegate {

    private final PlaylistPlayerFragment fragment;

    TabTimeTagDelegate(PlaylistPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CustomVideoControllerView getVideoController() {
        // Unlike seekTo, these getters need itemFragment, and for the digitizer also its
        // videoChanger, to be set already.
        return fragment.itemFragment.videoController;
    }

    @Override
    public TimeDigitizer getTimeDigitizer() {
        return fragment.itemFragment.videoChanger.timeDigitizer;
    }

    @Override
    public void seekTo(double time) {
        if (fragment.itemFragment != null) {
            // The time is multiplied by 1000 and truncated toward zero, so 12.3456 becomes 12345.
            fragment.itemFragment.seekTo((long) (time * 1000.0), true);
        }
    }

    @Override
    public VideoComponentSubjectImplement getSubject() {
        return fragment.itemFragment.componentSubject;
    }
}
