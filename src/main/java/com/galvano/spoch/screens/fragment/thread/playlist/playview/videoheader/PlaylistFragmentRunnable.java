/*
 * Wraps one of two fragment position updates as a Runnable so it can be run later. The type code
 * decides which fragment subclass the stored fragment is cast to, and which update runs.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;

public final class PlaylistFragmentRunnable implements Runnable {
    public final int type;
    public final AppAbstractFragment fragment;

    public PlaylistFragmentRunnable(AppAbstractFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        AppAbstractFragment fragment = this.fragment;
        // Type 0 casts to PlaylistItemPlayerFragment and any other value casts to
        // TabletPlaylistItemPlayerFragment, so the type must match the fragment passed in or the
        // cast throws ClassCastException.
        switch (type) {
            case 0:
                ((PlaylistItemPlayerFragment) fragment).syncShapesToPosition();
                return;
            default:
                ((TabletPlaylistItemPlayerFragment) fragment).updateAnnotationPosition();
                return;
        }
    }
}
