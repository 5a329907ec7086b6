/*
 * Groups a team's members by team group and by role for member-tag lists. The three fields hold
 * the roles, groups and members payloads; toMemberData walks them once to build a MemberData,
 * whose maps hold one bucket of adapter items per group and per role. MemberData then flattens
 * those buckets into list rows, removes a member from every bucket and from the member list, and
 * counts the readonly bucket. toMemberData sorts roles.items in place, so it changes this object
 * as well.
 */
package com.galvano.spoch.models.tagmanagement;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfoDataItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoleMemberGroup extends BaseModel {
    @SerializedName("roles")
    public Roles roles;

    @SerializedName("groups")
    public Groups groups;

    @SerializedName("members")
    public TeamMemberResourceCollection members;

    public RoleMemberGroup(Roles roles, Groups groups, TeamMemberResourceCollection members) {
        this.roles = roles;
        this.groups = groups;
        this.members = members;
    }

    /**
     * Returns each distinct role name once, in first-seen order, skipping administrator; e.g.
     * names administrator, x, x, y give [x, y]. With no roles the result is empty, never null.
     */
    public List<String> getListRolesNameWithoutAdmin() {
        List<String> teamRoles = new ArrayList<>();
        if (roles == null || roles.items == null) {
            return teamRoles;
        }

        for (Role role : roles.items) {
            if ("administrator".equals(role.getName())) {
                continue;
            }
            // The contains check keeps duplicates out while preserving order, at a linear cost per
            // role.
            if (!teamRoles.contains(role.getName())) {
                teamRoles.add(role.getName());
            }
        }
        return teamRoles;
    }

    @NonNull
    public MemberData toMemberData(boolean includeReadonly) {
        MemberData memberData = new MemberData();

        if (this.roles != null && this.roles.items != null) {
            // Sorting first makes the role buckets below be inserted in Role's natural order,
            // since roleItems is a LinkedHashMap.
            Collections.sort(roles.items);
        }

        // allMember is whatever getItems() returns (an empty list when members is null), so
        // removeMember removes from that same list.
        memberData.allMember = this.members != null ? this.members.getItems() : new ArrayList<>();

        memberData.roleItems.clear();
        memberData.groupItems.clear();

        // One empty bucket per non-null group, in payload order; members are only placed into
        // groups that appear here.
        if (this.groups != null) {
            for (Group group : this.groups.getItems()) {
                if (group != null) {
                    GroupTypeMemberGroupInfo groupInfo = new GroupTypeMemberGroupInfo(group);
                    memberData.groupItems.put(groupInfo, new ArrayList<>());
                }
            }
        }

        if (this.roles != null && this.roles.items != null) {
            for (Role role : this.roles.items) {
                // Without includeReadonly the readonly role gets no bucket, so supporterCount
                // later finds none and returns 0.
                if (!includeReadonly && "readonly".equals(role.getName())) {
                    continue;
                }
                // The bucket key stores the role id, its display name and the Role itself; the id
                // is what members are matched on and the Role is what supporterCount reads.
                MemberGroupInfoDataItem dataItem = new MemberGroupInfoDataItem(role.getId(), TeamRolesUtil.getRoleDisplayName(role.getName()), role);
                RoleTypeMemberGroupInfo roleInfo = new RoleTypeMemberGroupInfo(dataItem);
                memberData.roleItems.put(roleInfo, new ArrayList<>());
            }
        }

        if (this.members != null) {
            for (TeamMemberResource member : this.members.getItems()) {
                // Labeled so a readonly member can skip to the next group; the check repeats for
                // each group, so such a member lands in no group bucket.
                outerGroupLoop:
                for (Group group : member.getGroups()) {
                    if (!includeReadonly) {
                        for (Role role : member.getRoles()) {
                            if ("readonly".equals(role.getName())) {
                                continue outerGroupLoop;
                            }
                        }
                    }

                    MemberAdapterItem adapterItem = new MemberAdapterItem();
                    adapterItem.member = member;
                    List<MemberAdapterItem> dest = null;
                    // Keys are wrapper objects, so the bucket is found by scanning and comparing
                    // group ids rather than by a map lookup; a member group whose id matches no
                    // team group is dropped.
                    for (MemberGroupInfo groupTypeInfo : memberData.groupItems.keySet()) {
                        if (((Group) groupTypeInfo.data).getId().equals(group.getId())) {
                            adapterItem.groupName = group.getName();
                            dest = memberData.groupItems.get(groupTypeInfo);
                            break;
                        }
                    }
                    if (dest != null) {
                        dest.add(adapterItem);
                    }
                }

                for (Role role : member.getRoles()) {
                    // Checked before the readonly skip; if several members hold administrator, the
                    // last one walked wins.
                    if ("administrator".equals(role.getName())) {
                        memberData.admin = member;
                    }

                    if (!includeReadonly && "readonly".equals(role.getName())) {
                        continue;
                    }

                    MemberAdapterItem adapterItem = new MemberAdapterItem();
                    adapterItem.member = member;
                    List<MemberAdapterItem> dest = null;
                    for (MemberGroupInfo roleTypeInfo : memberData.roleItems.keySet()) {
                        if (!((MemberGroupInfoDataItem) roleTypeInfo.data).getId().equals(role.getId())) {
                            continue;
                        }
                        // The label is the raw role name, not the display name used for the bucket
                        // key.
                        adapterItem.groupName = role.getName();
                        dest = memberData.roleItems.get(roleTypeInfo);
                        break;
                    }
                    if (dest != null) {
                        dest.add(adapterItem);
                    }
                }

            }
        }

        return memberData;
    }

    public class MemberData extends BaseModel {
        public List<TeamMemberResource> allMember;
        public Map<RoleTypeMemberGroupInfo, List<MemberAdapterItem>> roleItems = new LinkedHashMap<>();
        public Map<GroupTypeMemberGroupInfo, List<MemberAdapterItem>> groupItems = new LinkedHashMap<>();
        public TeamMemberResource admin;
        private final List<MembersInGroupAdapterItem> membersInGroupAdapterItemList = new ArrayList<>();

        /**
         * Rebuilds the flat list from scratch: group rows first in insertion order, then role rows
         * sorted by their key's natural order. Group rows get the map's own member lists, while
         * role rows get copies.
         */
        private void refreshTotalList() {
            membersInGroupAdapterItemList.clear();
            for (GroupTypeMemberGroupInfo groupInfo : groupItems.keySet()) {
                List<MemberAdapterItem> memberItems = groupItems.get(groupInfo);
                MembersInGroupAdapterItem item = new MembersInGroupAdapterItem(groupInfo, memberItems);
                membersInGroupAdapterItemList.add(item);
            }
            List<RoleTypeMemberGroupInfo> keys = new ArrayList<>(roleItems.keySet());
            Collections.sort(keys);
            for (RoleTypeMemberGroupInfo roleInfo : keys) {
                List<MemberAdapterItem> memberItems = new ArrayList<>(roleItems.get(roleInfo));
                MembersInGroupAdapterItem item = new MembersInGroupAdapterItem(roleInfo, memberItems);
                membersInGroupAdapterItemList.add(item);
            }
        }

        /**
         * Rebuilt on every call, and the same list instance is returned each time, so a reference
         * kept from an earlier call changes with it.
         */
        public List<MembersInGroupAdapterItem> getMembersInGroupAdapterItemList() {
            refreshTotalList();
            return membersInGroupAdapterItemList;
        }

        public int memberCount() {
            return allMember.size();
        }

        /**
         * Drops the item from every role and group bucket, then removes every member in allMember
         * whose user id matches the item's, so duplicates go too; members with a null user are
         * kept.
         */
        public void removeMember(MemberAdapterItem item) {
            for (RoleTypeMemberGroupInfo key : roleItems.keySet()) {
                roleItems.get(key).remove(item);
            }

            for (GroupTypeMemberGroupInfo key : groupItems.keySet()) {
                groupItems.get(key).remove(item);
            }
            String id = item.member.getUser().getId();
            for (Iterator<TeamMemberResource> iterator = allMember.iterator(); iterator.hasNext(); ) {
                TeamMemberResource mTeamMemberResource = iterator.next();
                if (mTeamMemberResource.getUser() != null && mTeamMemberResource.getUser().getId().equals(id)) {
                    iterator.remove();
                }
            }
        }

        /**
         * Returns the size of the first role bucket whose source Role is named readonly, or 0 when
         * no such bucket exists, e.g. after toMemberData(false).
         */
        public int supporterCount() {
            for (RoleTypeMemberGroupInfo key : roleItems.keySet()) {
                if (((MemberGroupInfoDataItem) key.data).getSource() instanceof Role
                        && ((Role) (((MemberGroupInfoDataItem) key.data).getSource())).getName().equals("readonly")) {
                    if (roleItems.get(key) != null) {
                        return roleItems.get(key).size();
                    }
                }
            }

            return 0;
        }
    }
}
