package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

/**
 * Implemented by the playlist players hosting the item video player: the video controller hands
 * it on, and the item player calls it when the time tags need rebinding.
 */
public interface OnAnnotationControllerClicked {
    /** The time tags changed: rebind the time-tag tab's seek callbacks. */
    void onTimeTagsChanged();

    /** Rebind the time-tag tab's play callbacks. */
    void refreshTimeTags();
}
