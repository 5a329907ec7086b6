/*
 * Connects playlist edits to HomeFragment: its refresh spinner runs from onStart until
 * onPlaylistUpdated or onError, and a completed update reloads the home lists.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.spoch.models.eventbus.PlaylistThreadCreatedEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.utils.playlist.PlaylistModifierListener;

import org.greenrobot.eventbus.EventBus;

class HomePlaylistModifierListener implements PlaylistModifierListener {

    private final com.galvano.spoch.screens.fragment.home.HomeFragment fragment;

    HomePlaylistModifierListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.fragment.showContent();
    }

    @Override
    public void onPlaylistUpdated(Thread thread) {
        this.fragment.finishScreen();
        this.fragment.updateThreadInList(thread);

        // emit a thread-created event
        PlaylistThreadCreatedEvent event = new PlaylistThreadCreatedEvent(thread);
        // HomeFragment also subscribes to this event, so its onPlaylistCreated reloads the same
        // lists again.
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError() {
        this.fragment.finishScreen();
        this.fragment.onShowError("");
    }
}
