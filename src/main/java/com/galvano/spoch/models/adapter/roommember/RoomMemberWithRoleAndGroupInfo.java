/*
 * Pairs a room's member page with its role and group data, and exposes the role names without
 * admin roles.
 */
package com.galvano.spoch.models.adapter.roommember;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberWithRoleAndGroupInfo extends BaseModel {
    public RoleMemberGroup rolesMembersGroups;
    public RoomMembers roomMembers;

    /**
     * Returns a new list, which is empty when rolesMembersGroups is null, so callers can change it
     * without touching the group's own list.
     */
    public List<String> getListRolesNameWithoutAdmin() {
        List<String> rolesNameList = new ArrayList<>();
        RoleMemberGroup roleMemberGroup = rolesMembersGroups;
        if (roleMemberGroup != null) {
            rolesNameList.addAll(roleMemberGroup.getListRolesNameWithoutAdmin());
        }
        return rolesNameList;
    }
}
