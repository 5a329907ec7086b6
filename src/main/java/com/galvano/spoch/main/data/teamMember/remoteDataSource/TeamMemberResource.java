/*
 * Represents one team member as sent by the remote API and can be passed between Android
 * components as a Parcelable. Gson fills in roles, groups, the since string and the user. getRole
 * reduces the role list to a single TeamMemberRoleType. The Parcel constructor and writeToParcel
 * must handle the fields in the same order, and CREATOR lets Android rebuild instances through
 * that constructor. Two resources are equal when their users have the same id.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.TeamMemberRoleType;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamMemberResource extends BaseModel implements Parcelable, Serializable {

    @SerializedName("roles") private List<Role> roles = new ArrayList<>();
    @SerializedName("groups") private List<Group> groups = new ArrayList<>();
    @SerializedName("since") private String since;
    @SerializedName("user") private User user;

    public TeamMemberResource(){}

    public List<Role> getRoles(){
        return roles;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user){this.user = user;}

    public List<Group> getGroups(){ return groups; }

    /**
     * With exactly one role, returns the entry in getListRoles whose value matches that role's
     * name, or None if no entry matches. With zero roles or several, it scans once for each level
     * in the order Administrator, Manager, Editor, Member. For example, roles named Editor and
     * Administrator yield Administrator, and an empty list, or one holding none of those four
     * names, yields None.
     */
    public TeamMemberRoleType getRole() {
        if (roles.size() == 1){
            String role = roles.get(0).getName();
            for (TeamMemberRoleType r : TeamMemberRoleType.getListRoles()){
                if (role.equals(r.getValue())){
                    return r;
                }
            }
            return TeamMemberRoleType.None;
        }else{
            for (Role r : roles){
                if (r.getName().equals(TeamMemberRoleType.Administrator.getValue())){
                    return TeamMemberRoleType.Administrator;
                }
            }
            for (Role r : roles){
                if (r.getName().equals(TeamMemberRoleType.Manager.getValue())){
                    return TeamMemberRoleType.Manager;
                }
            }
            for (Role r : roles){
                if (r.getName().equals(TeamMemberRoleType.Editor.getValue())){
                    return TeamMemberRoleType.Editor;
                }
            }
            for (Role r : roles){
                if (r.getName().equals(TeamMemberRoleType.Member.getValue())){
                    return TeamMemberRoleType.Member;
                }
            }
            return TeamMemberRoleType.None;
        }

    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<TeamMemberResource> CREATOR = new Parcelable.Creator<TeamMemberResource>() {
        public TeamMemberResource createFromParcel(Parcel source) {
            return new TeamMemberResource(source);
        }

        public TeamMemberResource[] newArray(int size) {
            return new TeamMemberResource[size];
        }
    };

    /**
     * Reads the fields in the exact order writeToParcel writes them: roles, since, user, groups;
     * changing the order on only one side misreads the parcel. Both lists are replaced before
     * reading because readList appends into the list it is given.
     */
    public TeamMemberResource(Parcel in){
        roles = new ArrayList();
        in.readList(roles, Role.class.getClassLoader());
        since = in.readString();
        user = (User) in.readSerializable();
        groups = new ArrayList();
        in.readList(groups, Group.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o){
        // Compares only the users' ids and ignores roles, groups and since; any other kind of
        // object falls back to BaseModel's equals.
        if (o instanceof TeamMemberResource){
            User userGroupMember = ((TeamMemberResource) o).user;
            return user.getId().equals(userGroupMember.getId());
        }else{
            return super.equals(o);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(roles);
        parcel.writeString(since);
        // The user is written with Java serialization and cast back to User when read.
        parcel.writeSerializable(user);
        parcel.writeList(groups);
    }
}
