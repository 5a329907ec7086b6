/*
 * Models one team as Gson reads it or as built from a TeamResource, with the member's roles, the
 * groups shown for it and a selection flag for list screens. getRole reduces the role list to one
 * TeamMemberRoleType, and getGroupString joins the group names for display. The three-argument and
 * TeamResource constructors start with empty role and group lists, while the five-argument
 * constructor takes both lists as given.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.customs.TeamMemberRoleType;
import com.galvano.spoch.models.roles.Role;

import java.util.ArrayList;
import java.util.List;

public class TeamItem extends BaseModel {
    @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    @SerializedName("imageUrl")
    String imageUrl;

    /**
     * Starts empty for every constructor except the five-argument one, which replaces it with the
     * list it is given.
     */
    @SerializedName("roles")
    private List<Role> roles = new ArrayList<>();

    private boolean isChecked;

    @SerializedName("groups")
    private List<Group> groups ;

    public TeamItem(String id, String title, String imageUrl, List<Role> roles, List<Group> groups) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.roles = roles;
        this.groups= groups;
        this.title = title;
    }

    public TeamItem(String id, String title, String imageUrl) {
        this.groups= new ArrayList<>();
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;

    }

    /**
     * Copies id, name and picture URL from the resource; with no picture the URL becomes the empty
     * string rather than null, and the early return skips that fallback when a picture exists.
     */
    public TeamItem(TeamResource team) {
        this.groups= new ArrayList<>();
        this.id = team.getId();
        this.title = team.getName();
        if (team.getPicture() != null){
            this.imageUrl = team.getPicture().getUrl();
            return;
        }
        this.imageUrl = "";

    }

    /**
     * Joins the group names with a comma and a space and leaves no trailing separator, e.g. groups
     * named A, B and C give "A, B, C"; an empty list gives "".
     */
    public String getGroupString(){
        StringBuilder result = new StringBuilder();
        for (int i=0; i <= groups.size()-1; i++){
            if(i == groups.size()-1) {
                result.append(groups.get(i).getName());
            }else {
                result.append(groups.get(i).getName() + ", ");
            }
        }
        return  result.toString();
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A single role must match a known role value exactly, else None. With several roles the
     * highest one present wins, checked in the order Administrator, Manager, Editor, Member, so
     * [Member, Manager] yields Manager; an empty list skips the first branch, finds nothing in the
     * loops and yields None.
     */
    public TeamMemberRoleType getRole(){
        String roleValue = null;
        if (this.roles.size() == 1 ){
            roleValue = this.roles.get(0).getName();
            for (TeamMemberRoleType teamMemberRoleType: TeamMemberRoleType.getListRoles()) {
                if (roleValue.equals(teamMemberRoleType.getValue())){
                    return teamMemberRoleType;
                }
            }
            return TeamMemberRoleType.None;
        }
        for (Role role: this.roles) {
            if (role.getName().equals(TeamMemberRoleType.Administrator.getValue())){
                return  TeamMemberRoleType.Administrator;
            }
        }

        for (Role role: this.roles) {
            if (role.getName().equals(TeamMemberRoleType.Manager.getValue())){
                return  TeamMemberRoleType.Manager;
            }
        }

        for (Role role: this.roles) {
            if (role.getName().equals(TeamMemberRoleType.Editor.getValue())){
                return  TeamMemberRoleType.Editor;
            }
        }

        for (Role role: this.roles) {
            if (role.getName().equals(TeamMemberRoleType.Member.getValue())){
                return  TeamMemberRoleType.Member;
            }
        }

        return TeamMemberRoleType.None;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
