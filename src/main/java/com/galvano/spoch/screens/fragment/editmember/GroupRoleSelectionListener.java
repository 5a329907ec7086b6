/*
 * Applies the results of the group and role pickers to the presenter's member data for one member.
 * For each group or role entry in the data's maps, it builds a MemberAdapterItem for
 * memberResource and adds it to or removes it from that entry's list, so the member stays only
 * under the chosen groups or role. The presenter redraws only when at least one list actually
 * changed.
 */
package com.galvano.spoch.screens.fragment.editmember;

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

public final class GroupRoleSelectionListener implements GroupSelectDialog.OnDialogDismissed, RoleSelectDialog.OnDialogDissmissed {
    public final EditMemberFragment fragment;
    public final TeamMemberResource memberResource;


    public GroupRoleSelectionListener(EditMemberFragment fragment, TeamMemberResource memberResource) {
        this.fragment = fragment;
        this.memberResource = memberResource;
    }

    @Override
    public void onDismissed(List<Group> groups) {
        boolean isChanged = false;
        EditMemberPresenter presenter = fragment.presenter;
        for (GroupTypeMemberGroupInfo groupItem : presenter.memberData.groupItems.keySet()) {
            // A fresh item is built for each entry, and contains and remove use equals, so it
            // matches a stored item only through MemberAdapterItem's equals.
            MemberAdapterItem itemData = new MemberAdapterItem();
            itemData.member = memberResource;
            itemData.groupName = ((Group) groupItem.data).getName();
            if (groups.contains(groupItem.data)) {
                // The check prevents duplicates: a member already listed under a chosen group is
                // left as is and does not count as a change.
                if (!presenter.memberData.groupItems.get(groupItem).contains(itemData)) {
                    presenter.memberData.groupItems.get(groupItem).add(itemData);
                    isChanged = true;
                }
            } else {
                if (presenter.memberData.groupItems.get(groupItem).contains(itemData)) {
                    presenter.memberData.groupItems.get(groupItem).remove(itemData);
                    isChanged = true;
                }
            }
        }
        // With no additions or removals the data is not shown again.
        if (!isChanged) return;
        presenter.showMemberData(presenter.memberData);
    }

    @Override
    public void onRoleChosen(Role role) {
        boolean isChanged = false;
        EditMemberPresenter presenter = fragment.presenter;
        for (RoleTypeMemberGroupInfo roleItem : presenter.memberData.roleItems.keySet()) {
            MemberAdapterItem itemData = new MemberAdapterItem();
            itemData.member = memberResource;
            MemberGroupInfoDataItem roleData = (MemberGroupInfoDataItem) roleItem.data;
            // The item's name comes from the Role's name when the entry's source is a Role, and
            // from the entry's label otherwise.
            if (roleData.getSource() instanceof Role) {
                itemData.groupName = ((Role) roleData.getSource()).getName();
            } else {
                itemData.groupName = roleData.getLabel();
            }
            // Example: entries r1 and r2 with role r2 chosen adds the member to r2 if absent and
            // removes it from r1 if present.
            if (roleData.getId().equals(role.getId())) {
                if (!presenter.memberData.roleItems.get(roleItem).contains(itemData)) {
                    presenter.memberData.roleItems.get(roleItem).add(itemData);
                    isChanged = true;
                }
            } else {
                if (presenter.memberData.roleItems.get(roleItem).contains(itemData)) {
                    presenter.memberData.roleItems.get(roleItem).remove(itemData);
                    isChanged = true;
                }
            }
        }
        if (!isChanged) return;
        presenter.showMemberData(presenter.memberData);
    }
}
