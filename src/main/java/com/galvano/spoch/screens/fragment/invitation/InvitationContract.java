/*
 * Pairs the invitation view and presenter: the presenter drives loading, counts, role choices and
 * invite links through View, and the view reports role picks back through onRoleSelected.
 */
package com.galvano.spoch.screens.fragment.invitation;

import com.galvano.core.screens.abstractbase.BasePresenter;
import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.models.common.InviteUrl;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.roles.Roles;

import java.util.List;

public class InvitationContract {
    interface View extends BaseView<Presenter> {

        void showInviteUrl(Role role, InviteUrl url);

        /**
         * Visibility arguments take android.view.View constants; the presenter passes VISIBLE or
         * GONE.
         */
        void setContentVisibility(int visibility);

        GetTeamAndMembersDataService getTeamDataService();

        void showMemberCounts(int memberCounts, int memberLimit);

        void setSupportersVisibility(int visibility);

        void showSupporterCounts(int supporterCounts, int supporterLimit);

        void setWhatIsLimitVisibility(int visibility);

        void showLoading();

        void hideLoading();

        /**
         * roleNames is parallel to allRoles.items by index; disabledRoles and selectedRole use the
         * same localized names.
         */
        void showRoleOptions(Roles allRoles, List<String> roleNames, List<String> disabledRoles, String selectedRole);

        void showError(int msgId);
    }

    interface Presenter extends BasePresenter {
        void onRoleSelected(Role role);
    }
}
