/*
 * Team member model: a User with lists of roles and groups and a since string, mapped from JSON by
 * Gson and writable to an Android Parcel. The parcel constructor must read fields in the same
 * order that writeToParcel writes them. getRole reduces the role list to one TeamMemberRoleType,
 * and getGroupString joins the group names.
 */
package com.galvano.spoch.models.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.TeamMemberRoleType;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;

import java.util.ArrayList;
import java.util.List;

public class Member extends BaseModel implements Parcelable {
    @SerializedName("user")
    private User user;
    @SerializedName("roles")
    private List<Role> roles = new ArrayList<>();
    @SerializedName("since")
    private String since;
    @SerializedName("groups")
    private List<Group> groups = new ArrayList<>();

    /**
     * Reads roles, since, user, then groups, the same order writeToParcel uses. Changing one order
     * without the other mixes up the fields.
     */
    protected Member(Parcel in) {
        in.readList(roles = new ArrayList<Role>(), Role.class.getClassLoader());
        since = in.readString();
        user = (User) in.readSerializable();
        in.readList(groups = new ArrayList<Group>(), Group.class.getClassLoader());
    }

    public Member() {
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o instanceof Member) {
            // Members are equal when their users share an id; anything else falls back to
            // BaseModel equality. Both users and their ids must be non-null.
            return getUser().getId().equals(((Member) o).getUser().getId());
        }
        return super.equals(o);
    }

    /**
     * Returns the id of the first group whose name matches exactly, or null if none matches.
     */
    public String getGroupIdByGroupName(String groupName) {
        for (Group group : groups) {
            if (group.getName().equals(groupName))
                return group.getId();
        }
        return null;
    }

    /**
     * Joins group names with ", " and no trailing separator. Groups A, B and C give "A, B, C", a
     * single group gives just its name, and no groups give an empty string.
     */
    public String getGroupString() {
        String s = "";
        for (int i = 0; i <= groups.size() - 1; i ++) {
            if ( i == groups.size() - 1) {
                s += groups.get(i).getName();
            } else {
                s += groups.get(i).getName() + ", ";
            }
        }
        return s;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * With exactly one role, returns the listed TeamMemberRoleType whose value equals that role's
     * name, or None. With zero or several roles, it picks by precedence Administrator, Manager,
     * Editor, Member. For example, roles Member and Administrator give Administrator, and no roles
     * give None.
     */
    public TeamMemberRoleType getRole() {
        if (roles.size() == 1) {
            String role = roles.get(0).getName();
            for (TeamMemberRoleType type : TeamMemberRoleType.getListRoles()) {
                if (role.equals(type.getValue())) return type;
            }
            return TeamMemberRoleType.None;
        } else {
            for (Role item : roles) {
                String role = item.getName();
                if (role.equals(TeamMemberRoleType.Administrator.getValue()))
                    return TeamMemberRoleType.Administrator;
            }
            for (Role item : roles) {
                String role = item.getName();
                if (role.equals(TeamMemberRoleType.Manager.getValue()))
                    return TeamMemberRoleType.Manager;
            }
            for (Role item : roles) {
                String role = item.getName();
                if (role.equals(TeamMemberRoleType.Editor.getValue()))
                    return TeamMemberRoleType.Editor;
            }
            for (Role item : roles) {
                String role = item.getName();
                if (role.equals(TeamMemberRoleType.Member.getValue()))
                    return TeamMemberRoleType.Member;
            }
        }
        return TeamMemberRoleType.None;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public String getSince() {
        return since;
    }

    public User getUser() {
        return user;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(roles);
        dest.writeString(since);
        // User goes through writeSerializable, so User must be Serializable. This order must match
        // the parcel constructor.
        dest.writeSerializable(user);
        dest.writeList(groups);
    }
}
