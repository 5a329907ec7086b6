/*
 * Handles a tap on one member row by passing it to the edit-member fragment that the adapter
 * holds, with the behaviour fixed at construction by an action code. Code 0 opens the group picker
 * for the row's item and code 1 opens the role picker. Any other code shows an alert dialog whose
 * confirm listener is a MemberItemClickListener built for the same fragment and item with action
 * 0.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

import android.view.View;

import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.screens.fragment.editmember.MemberItemClickListener;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

/**
 * Click listener for member item.
 */
public final class MemberTagsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched, so every other value, including
     * negative ones, leads to the dialog.
     */
    public final int action;
    public final MemberTagsListBaseAdapter adapter;
    public final MemberAdapterItem item;

    public MemberTagsClickListener(MemberTagsListBaseAdapter adapter, MemberAdapterItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EditMemberFragment fragment;
        // Each branch reads adapter.editMemberFragment at click time, and when it is null the tap
        // does nothing.
        switch (action) {
            case 0:
                fragment = adapter.editMemberFragment;
                if (fragment != null) {
                    fragment.showGroupPicker(item);
                }
                break;
            case 1:
                fragment = adapter.editMemberFragment;
                if (fragment != null) {
                    fragment.showRolePicker(item);
                }
                break;
            default:
                // Confirmation dialog before removing the member
                fragment = adapter.editMemberFragment;
                if (fragment != null) {
                    new GalvanoAlertDialog(fragment.requireActivity(),
                            2131952274,
                            2131952236,
                            2131952611,
                            2131951715,
                            null,
                            null,
                            "#FFFF3B30",
                            null,
                            new MemberItemClickListener(fragment, item, 0),
                            null
                    ).show();
                }
                break;
        }

    }
}
