/*
 * Receives option-dialog clicks for the fragment and forwards each chosen option to the fragment's
 * view model as the selected role.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import com.galvano.spoch.main.ui.screens.invitation.create.models.CreateInvitationState;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.utils.TeamRolesUtil;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreateInvitationRoleListener implements OptionDialog.OnOptionClickedListener {
    /**
     * Kept so the view model is looked up at click time rather than when the listener is built.
     */
    public final CreateInvitationFragment fragment;

    public CreateInvitationRoleListener(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionClicked(String id) {
        // The option id is the role key; the state takes its display name.
        this.fragment.getViewModel().selectRole(TeamRolesUtil.getRoleDisplayName(id));
    }
}
