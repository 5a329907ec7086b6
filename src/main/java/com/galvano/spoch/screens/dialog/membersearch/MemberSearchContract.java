/*
 * Defines the view and presenter interfaces for member search. The view receives member lists,
 * role and group selection requests, and open or close commands; the presenter adds nothing beyond
 * BasePresenter.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.roles.Role;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchContract {
    public interface View extends BaseView<Presenter> {
        /**
         * Shows the given members with one member left out.
         */
        void showMembersExcept(List<TeamMemberResource> members, TeamMemberResource exception);

        void showMembers(List<TeamMemberResource> members);

        void setAllMembers(List<TeamMemberResource> members);

        /**
         * The raw ArrayList carries the choices offered in the role selection dialog.
         */
        void showRoleSelect(ArrayList tags, Role selected, TeamMemberResource resource);

        void showGroupSelect(ArrayList tags, ArrayList selected, TeamMemberResource resource);

        void closeDialog();

        void openDialog();
    }

    public interface Presenter extends BasePresenter {

    }
}
