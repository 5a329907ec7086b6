/*
 * Handles the dialog's cancel and save buttons: action 0 only dismisses, while any other action
 * dismisses and then reports every enabled row of the adapter's full list to the dialog's save
 * listener.
 */
package com.galvano.spoch.screens.dialog.roommember;

import android.view.View;

import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;

import java.util.ArrayList;
import java.util.List;

public final class RoomMemberButtonListener implements View.OnClickListener {

    private final RoomMemberDialog dialog;
    private final int action;

    public RoomMemberButtonListener(RoomMemberDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.dialog.dismiss();
                break;
            // Reads adapter.items, not filteredItems, so rows hidden by an active search still
            // count as selected; with no save listener set, save behaves like cancel.
            default: {
                this.dialog.dismiss();
                if (this.dialog.saveListener != null) {
                    // Collect the checked entries
                    ArrayList selectedMembers = new ArrayList();
                    List items = this.dialog.adapter.items;
                    if (items != null) {
                        for (RoomMemberAdapterItem item : (List<RoomMemberAdapterItem>) items) {
                            if (item.enable)
                                selectedMembers.add(item);
                        }
                    }
                    this.dialog.saveListener.onSave(selectedMembers);
                }
            }
            break;
        }
    }
}
