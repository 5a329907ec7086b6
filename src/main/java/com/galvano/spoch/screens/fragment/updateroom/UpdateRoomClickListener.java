/*
 * Turns taps on the room screen into dialogs whose results feed back into the presenter or
 * fragment. The permission option dialog reports through an UpdateRoomActionHandler that wraps the
 * presenter. The image dialog reports straight to the fragment, and the close action needs no
 * callback.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.view.View;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.screens.dialog.roomimage.RoomImageDialog;

import java.util.ArrayList;

/**
 * actionId selects the action. 0 opens the permission options, 1 hides the keyboard and closes the
 * dialog, and any other value opens the room image dialog.
 */
public final class UpdateRoomClickListener implements View.OnClickListener {
    private final int actionId;
    private final UpdateRoomFragment fragment;

    public UpdateRoomClickListener(UpdateRoomFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                UpdateRoomFragment fragment = this.fragment;
                UpdateRoomPresenter presenter = fragment.presenter;
                ArrayList<OptionItem> optionItems = new ArrayList<>();
                // UpdateRoomActionHandler.onOptionClicked receives these ids but tests only
                // selectedMembers, so allMembers falls through to the everyone permission.
                optionItems.add(new OptionItem(
                        "selectedMembers",
                        presenter.view.getContext().getString(R.string.room_permission_selected_members),
                        0xFF007AFF,
                        true
                ));
                optionItems.add(new OptionItem(
                        "allMembers",
                        presenter.view.getContext().getString(R.string.option_all_member),
                        0xFF007AFF,
                        true
                ));
                OptionDialog optionDialog = OptionDialog.newInstance(optionItems);
                // Mode 5 is paired with the presenter as target, because onOptionClicked casts its
                // target to UpdateRoomPresenter.
                optionDialog.listener = new UpdateRoomActionHandler(presenter, 5);
                //noinspection ConstantConditions
                optionDialog.show(fragment.getFragmentManager(), null);
                return;
            case 1:
                fragment = this.fragment;
                // The keyboard is hidden using the clicked view before dismissing, so it does not
                // stay up after the screen closes.
                fragment.hideKeyboard(v);
                fragment.dismiss();
                return;
            default:
                RoomImageDialog roomImageDialog = new RoomImageDialog();
                fragment = this.fragment;
                // The fragment itself receives the image picked in this dialog.
                roomImageDialog.imageSelectedListener = fragment;
                roomImageDialog.show(fragment.getFragmentManager(), null);
        }
    }
}
