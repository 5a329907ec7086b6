/*
 * Keeps the host's action bar hidden while the room chooser runs, calling hideActionBar for the
 * form fragment on both the chooser's resume and its stop.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import com.galvano.core.utils.OnResumeStopListener;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

class RoomChooserActionBarHider implements OnResumeStopListener {
    public final CreatePlaylistFragment fragment;

    public RoomChooserActionBarHider(CreatePlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResume() {
        UserCentralActivityActionBarHelper.hideActionBar(this.fragment);
    }

    @Override
    public final void onStop() {
        UserCentralActivityActionBarHelper.hideActionBar(this.fragment);
    }
}
