package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.View;

/**
 * Clicks of the player's own buttons. Kind 0 (time-tag button) shows or hides the docked
 * annotation list, kinds 1 and 2 (the overlay containers) count as user interaction with the
 * video, kind 3 (expand) turns the screen like the rotate buttons.
 */
final class PlaylistPlayerClickListener implements View.OnClickListener {
    public final PlaylistPlayerFragment fragment;
    public final int kind;

    PlaylistPlayerClickListener(PlaylistPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (fragment.annotationContainer != null) {
                    boolean shown = fragment.annotationContainer.getVisibility() == View.VISIBLE;
                    fragment.annotationContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
                }
                break;
            case 1:
            case 2:
                if (fragment.itemFragment != null) {
                    fragment.itemFragment.notifyUserInteraction();
                }
                break;
            default:
                fragment.rotateClickListener.onClick(v);
                break;
        }
    }
}
