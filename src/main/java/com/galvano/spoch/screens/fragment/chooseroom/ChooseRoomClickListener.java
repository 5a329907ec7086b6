/*
 * Handles taps on the three controls of the room chooser, with the action code the fragment gives
 * each one deciding what a tap does. Code 0 hides the keyboard and goes back, and code 1 takes the
 * room the adapter has selected and hands it to the fragment's finish listener before going back.
 * Any other code opens the update-room dialog. Every branch reads the fragment's views, adapter
 * and listener directly, so the fragment's view must exist when a tap arrives.
 */
package com.galvano.spoch.screens.fragment.chooseroom;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.galvano.spoch.R;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment;

import java.util.ArrayList;

public final class ChooseRoomClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 is the close button, 1 is done, and any other value (the title uses
     * 2) falls to the default branch.
     */
    public final int action;
    public final ChooseRoomFragment fragment;

    public ChooseRoomClickListener(ChooseRoomFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                fragment.hideKeyboard(fragment.requireView());
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case 1:
                ArrayList<RoomItem> rooms = fragment.adapter.rooms;
                int position = fragment.adapter.selectedPosition;
                RoomItem selectedRoom = null;
                // A position outside the list, such as -1 or rooms.size(), leaves selectedRoom
                // null, so the error message is shown instead of an index exception.
                if (position >= 0 && position < rooms.size()) {
                    selectedRoom = rooms.get(fragment.adapter.selectedPosition);
                }

                if (selectedRoom == null) {
                    fragment.onShowError(fragment.getString(R.string.ROOM_CREATE_ERROR_INVALID_TITLE));
                } else {
                    // The room is passed on before the back navigation; a null listener means done
                    // only closes the screen.
                    if (fragment.finishListener != null) {
                        fragment.finishListener.onRoomSelected(selectedRoom);
                    }

                    fragment.hideKeyboard(fragment.requireView());
                    ComponentActivity acn = fragment.getActivity();
                    if (acn != null) {
                        acn.onBackPressed();
                    }
                }

                break;
            default:
                fragment.hideKeyboard(v);
                // The dialog gets a null tag, so nothing here prevents a second copy from opening
                // on a repeated tap.
                new UpdateRoomFragment().show(fragment.getFragmentManager(), null);
        }
    }
}
