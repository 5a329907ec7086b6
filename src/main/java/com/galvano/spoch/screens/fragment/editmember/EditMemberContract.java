/*
 * Defines the contract between the member-editing screen and its presenter. View lists what the
 * presenter and its result handlers call back into: opening and closing the dialog, redrawing the
 * counts and the grouped list, removing single rows, reporting errors and showing the group and
 * role pickers. Presenter adds nothing beyond BasePresenter.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;

import java.util.ArrayList;
import java.util.List;

public class EditMemberContract {
    public interface View extends BaseView<Presenter> {

        void openDialog();

        void closeDialog();

        void showMemberCounts(int memberCount, List<MembersInGroupAdapterItem> memberItems, int supporterCount);

        void showError(int errorResource);

        void onMemberRemoved(MemberAdapterItem memberAdapterItem);

        void onGroupRemoved(MembersInGroupAdapterItem groupItem);

        /**
         * Read by the presenter's start to choose which load request to send.
         */
        boolean isEditable();

        void showGroupSelectDialog(ArrayList<Group> groups, ArrayList<Group> selectedGroups, TeamMemberResource member);

        void showRoleSelectDialog(ArrayList<Role> roles, Role selectedRole, TeamMemberResource member);
    }


    public interface Presenter extends BasePresenter {

    }
}
