/*
 * Applies the results of the role and group pickers to the presenter's membership lists for one
 * member. For a chosen role, the member is put under every role entry whose id matches that role
 * and taken out of all the others. For the picked groups, the member is put under each group in
 * the selection and taken out of the rest. presenter.changed is set only when a list is actually
 * modified, so keeping the same choice leaves the flag as it was.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfoDataItem;
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.screens.dialog.optiongroup.GroupSelectDialog;
import com.galvano.spoch.screens.dialog.optionrole.RoleSelectDialog;

import java.util.List;

public final class MemberGroupSelectionListener implements RoleSelectDialog.OnDialogDissmissed, GroupSelectDialog.OnDialogDismissed {
    public final MemberSearchDialog dialog;
    public final TeamMemberResource member;

    public MemberGroupSelectionListener(MemberSearchDialog dialog, TeamMemberResource member) {
        this.dialog = dialog;
        this.member = member;
    }

    @Override public void onRoleChosen(Role role) {
        MemberSearchPresenter presenter = dialog.presenter;

        for (RoleTypeMemberGroupInfo info : presenter.memberData.roleItems.keySet()) {
            // The item is rebuilt for each entry because its groupName differs per entry; contains
            // and remove then rely on MemberAdapterItem's equality.
            MemberAdapterItem item = new MemberAdapterItem();
            item.member = member;

            if (((MemberGroupInfoDataItem) info.data).getSource() instanceof Role) {
                item.groupName = ((Role) ((MemberGroupInfoDataItem) info.data).getSource()).getName();
            } else {
                item.groupName = ((MemberGroupInfoDataItem) info.data).getLabel();
            }

            // Example: the member sits under role A and B is chosen; A's entry takes the else path
            // and drops the member, B's entry adds it, and changed becomes true.
            if (((MemberGroupInfoDataItem) info.data).getId().equals(role.getId())) {

                List<MemberAdapterItem> items = presenter.memberData.roleItems.get(info);
                if (!items.contains(item)) {
                    items.add(item);
                    presenter.changed = true;
                }
            } else {

                List<MemberAdapterItem> items = presenter.memberData.roleItems.get(info);
                if (items.contains(item)) {
                    items.remove(item);
                    presenter.changed = true;
                }
            }
        }
    }

    @Override
    public void onDismissed(List selected) {
        MemberSearchPresenter presenter = dialog.presenter;

        for (GroupTypeMemberGroupInfo info : presenter.memberData.groupItems.keySet()) {
            MemberAdapterItem item = new MemberAdapterItem();
            item.member = member;
            item.groupName = ((Group) info.data).getName();

            // selected holds Group objects, so membership is decided by Group equality against the
            // entry's data.
            if (selected.contains(info.data)) {

                List<MemberAdapterItem> items = presenter.memberData.groupItems.get(info);
                if (!items.contains(item)) {
                    items.add(item);
                    presenter.changed = true;
                }
            } else {

                List<MemberAdapterItem> items = presenter.memberData.groupItems.get(info);
                if (items.contains(item)) {
                    items.remove(item);
                    presenter.changed = true;
                }
            }
        }
    }
}
