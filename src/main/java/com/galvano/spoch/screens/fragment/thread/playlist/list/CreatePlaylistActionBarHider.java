/*
 * Lifecycle callback tied to a SelectPlaylistFragment. Both onResume and onStop call the action
 * bar helper's hide method, so the fragment's action bar ends up hidden after either event.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import com.galvano.core.utils.OnResumeStopListener;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

class CreatePlaylistActionBarHider implements OnResumeStopListener {
    public final SelectPlaylistFragment fragment;

    public CreatePlaylistActionBarHider(SelectPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResume() {
        UserCentralActivityActionBarHelper.hideActionBar(this.fragment);
    }

    @Override
    public void onStop() {
        UserCentralActivityActionBarHelper.hideActionBar(this.fragment);
    }
}
