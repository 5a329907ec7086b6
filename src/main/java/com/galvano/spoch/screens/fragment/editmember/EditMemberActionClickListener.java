/*
 * Handles the clicks of the edit-member screen's action buttons and picks the behaviour by the
 * actionType set at construction. Type 0 opens a name-entry dialog for a new group, 1 acts as a
 * back press, 2 opens the member search dialog, and any other value pushes the invitation screen.
 * The listeners created here (CreateGroupClickListener, GroupNameTextWatcher,
 * EditMemberListListener) all get this same fragment, so their results reach its presenter.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.spoch.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationFragment;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog;

public final class EditMemberActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the default
     * branch.
     */
    public final int actionType;
    public final EditMemberFragment fragment;

    public EditMemberActionClickListener(EditMemberFragment fragment, int type) {
        actionType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                EditMemberFragment fragment = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) fragment.contextRef.get());
                builder.setTitle(2131951771);
                LayoutInflater inflater = LayoutInflater.from((Context) fragment.contextRef.get());
                // The layout is inflated with no parent, so it joins the dialog only through
                // setView.
                View view = inflater.inflate(2131558535, null);
                builder.setView(view);
                EditText editText = view.findViewById(R.id.edit_text);
                builder.setNegativeButton(2131951715, null);
                builder.setPositiveButton(2131951815, new CreateGroupClickListener(fragment, editText));
                AlertDialog dialog = builder.show();
                // The positive button is read only after show(), and the text watcher is added
                // afterwards; the watcher gets this button together with the fragment and the text
                // field.
                final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                editText.addTextChangedListener(new GroupNameTextWatcher(fragment, positiveButton, editText));
                editText.requestFocus();
                // Keeps the soft keyboard open for the focused name field as soon as the dialog
                // appears.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            }
            case 1: {
                ComponentActivity activity = this.fragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // the click is then ignored.
                if (activity == null) {
                    return;
                }
                activity.onBackPressed();
                break;
            }
            case 2: {
                EditMemberFragment fragment = this.fragment;
                RoleMemberGroup.MemberData data = fragment.presenter.memberData;
                boolean editable = fragment.editable;
                MemberSearchDialog dialog = new MemberSearchDialog();
                Bundle bundle = new Bundle();
                // The search dialog receives the presenter's current member data and the
                // fragment's editable flag through its arguments bundle under these two keys.
                bundle.putSerializable("EXTRA_MEMBER_DATA", data);
                bundle.putBoolean("EXTRA_EDITABLE", editable);
                dialog.setArguments(bundle);
                dialog.show(fragment.getParentFragmentManager(), null);
                // The callback is set after show(); the dialog's change events go to an
                // EditMemberListListener bound to the same fragment.
                dialog.editMemberCallback = new EditMemberListListener(fragment);
                break;
            }
            default: {
                CreateInvitationFragment fragment = new CreateInvitationFragment();
                FragmentTransaction transaction = this.fragment.createTransaction();
                // The invitation screen replaces the container's content and is put on the back
                // stack, so going back returns to this screen.
                transaction.replace(R.id.container, fragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
        }
    }
}
