/*
 * Finishes playlist creation once ChooseRoomFragment reports a room. It passes the room id,
 * together with the name and description captured at create time, to the fragment's
 * onFinishCreating, then hides the keyboard and goes back.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;

class PlaylistRoomChosenListener implements ChooseRoomFragment.OnFinishListener {
    public final CreatePlaylistFragment fragment;
    public final String playlistName;
    public final String playlistDescription;

    public PlaylistRoomChosenListener(CreatePlaylistFragment fragment, String playlistName, String playlistDescription) {
        this.fragment = fragment;
        this.playlistName = playlistName;
        this.playlistDescription = playlistDescription;
    }

    @Override 
    public final void onRoomSelected(RoomItem room) {
        String value = room.getId();
        CreatePlaylistFragment.OnFinishCreating onFinishCreating = this.fragment.onFinishCreating;
        // With no callback set, the room id is dropped, but the screen still goes back.
        if (onFinishCreating != null) {
            onFinishCreating.onPlaylistCreated(value, playlistName, playlistDescription);
        }
        // requireView throws if the form's view no longer exists.
        this.fragment.hideKeyboard(this.fragment.requireView());
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
