package com.galvano.spoch.main.ui.screens.invitation.create;

import com.galvano.spoch.main.ui.screens.invitation.create.models.CreateInvitationState;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.utils.TeamRolesUtil;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Applies the role picked in the option dialog to the view model's state.
 */
public final class CreateInvitationRoleListener implements OptionDialog.OnOptionClickedListener {
    public final CreateInvitationFragment fragment;

    public CreateInvitationRoleListener(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionClicked(String id) {
        MutableStateFlow stateFlow = this.fragment.getViewModel().mutableState;
        Object value;
        CreateInvitationState createInvitationStateCopy;
        // Compare-and-set retry loop: if another writer changes the state between the read and the
        // set, the copy is rebuilt from the new value so no update is lost.
        do {
            value = stateFlow.getValue();
            createInvitationStateCopy = CreateInvitationState.copy((CreateInvitationState) value, false, TeamRolesUtil.getRoleDisplayName(id), null, 447);
        } while (!stateFlow.compareAndSet(value, createInvitationStateCopy));
    }
}
