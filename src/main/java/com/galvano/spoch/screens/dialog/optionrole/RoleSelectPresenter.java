/*
 * Holds the role dialog's shared state: the roles, the selected role and the member being edited.
 * The dialog fills these fields from its arguments and reads them in its click and dismiss
 * handlers.
 */
package com.galvano.spoch.screens.dialog.optionrole;

import androidx.annotation.Nullable;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.roles.Role;

import java.util.List;

public class RoleSelectPresenter implements RoleSelectContract.Presenter {
    @Nullable public RoleSelectContract.View view;
    public List<Role> roles;
    public Role selectedRole;
    public TeamMemberResource member;

    public RoleSelectPresenter(@Nullable RoleSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The view starts its own loading; nothing to do here.
    }

    @Override
    public void stop() {
        // Dropping the view reference makes request callbacks that check for a null view skip
        // their UI updates.
        view = null;
    }
}
