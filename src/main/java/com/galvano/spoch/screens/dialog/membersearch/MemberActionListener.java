/*
 * Handles taps on member rows in the member search screen, choosing one of four actions by
 * actionType: opening group selection, opening role selection, asking to confirm removal, or
 * removing the member from the current team. The first three expect source to be a
 * MemberSearchAdapter and read its dialog's presenter, while the removal path expects source to be
 * the MemberSearchDialog itself. The confirmation path hands a new listener with type 3 to the
 * alert dialog, so confirming falls through to the removal branch, and MemberSearchResultHandler
 * applies the network result.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfoDataItem;
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

public final class MemberActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0, 1 and 2 need source to be a MemberSearchAdapter, and any
     * other value needs a MemberSearchDialog, otherwise the cast fails.
     */
    public final int actionType;
    public final Object source;
    public final TeamMemberResource member;

    //0: show group selection
    //1: show role selection
    //2: show remove confirmation dialog
    //other: remove member from team
    public MemberActionListener(Object source, TeamMemberResource member, int actionType) {
        this.actionType = actionType;
        this.source = source;
        this.member = member;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<Group> selectedGroups, allGroups;
        ArrayList<Role> selectedRoles;
        MemberSearchDialog memberSearchDialog;
        MemberAdapterItem item;
        MemberSearchPresenter presenter;

        switch (actionType) {
            // The adapter may have no dialog attached, and in that case the tap is ignored.
            case 0: memberSearchDialog = ((MemberSearchAdapter) source).dialog;
                if (memberSearchDialog == null) return;
                presenter = memberSearchDialog.presenter;

                selectedGroups = new ArrayList<>();
                allGroups = new ArrayList<>();

                // A throwaway item holding only the member is the lookup key for contains, so a
                // match depends on MemberAdapterItem's equality rather than identity.
                item = new MemberAdapterItem();
                item.member = member;

                // Every group goes into allGroups, including one whose data is null, but only
                // groups whose member list holds this member go into selectedGroups.
                for (GroupTypeMemberGroupInfo info : presenter.memberData.groupItems.keySet()) {
                    if (info.data != null &&
                            presenter.memberData.groupItems.get(info).contains(item)) {
                        selectedGroups.add((Group) info.data);
                    }
                    allGroups.add((Group) info.data);
                }

                presenter.view.showGroupSelect(allGroups, selectedGroups, member);
                return;
            case 1: memberSearchDialog = ((MemberSearchAdapter) source).dialog;
                if (memberSearchDialog == null) return;
                presenter = memberSearchDialog.presenter;

                selectedRoles = new ArrayList<>();

                item = new MemberAdapterItem();
                item.member = member;
                Role role = null;

                // selectedRoles ends up with every entry whose source is a Role, not only the
                // member's roles; role is the first such entry, in key-set order, whose list holds
                // the member.
                for (RoleTypeMemberGroupInfo info : presenter.memberData.roleItems.keySet()) {
                    if (((MemberGroupInfoDataItem) info.data).getSource() instanceof Role) {
                        Role sourceRole = (Role) ((MemberGroupInfoDataItem) info.data).getSource();
                        selectedRoles.add(sourceRole);

                        if (role == null &&
                                presenter.memberData.roleItems.get(info).contains(item)) {
                            role = sourceRole;
                        }
                    }
                }

                // A member not listed under any role gets no role picker.
                if (role == null) return;
                // Sorting uses Role's natural ordering, so the picker's order does not depend on
                // the map's iteration order.
                Collections.sort(selectedRoles);
                presenter.view.showRoleSelect(selectedRoles, role, member);
                return;
            case 2: Fragment dialog = ((MemberSearchAdapter) source).dialog;
                if (dialog == null) return;

                // Confirming runs a new listener with type 3 and the dialog as source, which lands
                // in the default branch below.
                new GalvanoAlertDialog(dialog.requireActivity(), 2131952274, 2131952236, 2131952611, 2131951715, null,
                        null, "#FFFF3B30", null, new MemberActionListener(dialog, member, 3), null)
                        .show();

                return;
            // openDialog comes before the request; MemberSearchResultHandler calls closeDialog on
            // both success and error while the view is still active.
            default: memberSearchDialog = ((MemberSearchDialog) source);
                memberSearchDialog.presenter.view.openDialog();

                presenter = memberSearchDialog.presenter;
                TeamMemberResource resource = member;
                String userId = resource.getUser().getId();
                // The team is taken from the current session, not from the member record.
                String teamId = LegacyUserSession.getCurrentTeamId();
                TeamService.getInstance().removeTeamMember(teamId,
                        userId, new MemberSearchResultHandler(presenter, resource));
                return;
        }
    }
}
