/*
 * Holds one team as read from JSON: identity, name, color, type and dates, plus nested collections
 * for sub-groups, members, roles, links, journals, videos, storage figures and the owning user.
 * Identity is the id alone, so two instances with the same id are equal and hash alike whatever
 * their other fields hold.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Journals;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.videos.Videos;
import com.galvano.spoch.models.common.Picture;

import java.util.ArrayList;
import java.util.List;

public class Group extends BaseModel {
    @SerializedName("color")
    private int color;
    @SerializedName("goalDate")
    private String goalDate;
    @SerializedName("groups")
    private Groups groups;
    @SerializedName("id")
    private String id;
    @SerializedName("isDefault")
    private Boolean isDefault;
    @SerializedName("journals")
    private Journals journals;
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();
    @SerializedName("members")
    private TeamMemberResourceCollection members;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private Picture picture;
    @SerializedName("roles")
    private List<Role> roles = new ArrayList<>();
    @SerializedName("since")
    private String since;
    @SerializedName("storageStats")
    private StorageStats storageStats;
    @SerializedName("type")
    private String type;
    @SerializedName("updated")
    private String updated;
    @SerializedName("user")
    private User user;
    @SerializedName("videos")
    private Videos videos;

    public boolean equals(Object o) {
        // Only the other group's id is dereferenced, so it must be non-null while this.id may be
        // null; anything that is not a Group goes to BaseModel's equals.
        if (o != null && o instanceof Group) {
            return ((Group)o).getId().equals(this.id);
        } else {
            return super.equals(o);
        }
    }

    public int hashCode() {
        // A null id hashes to 0, matching equals treating id as the only key.
        return this.id == null ? 0 : this.id.hashCode();
    }

    /**
     * Autoboxes the int, so the result is never null.
     */
    public Integer getColor() {
        return this.color;
    }

    /**
     * getDefault and getIsDefault read the same field, as do setDefault and setIsDefault; either
     * pair can be used.
     */
    public Boolean getDefault() {
        return this.isDefault;
    }

    public String getGoalDate() {
        return this.goalDate;
    }

    public Groups getGroups() {
        return this.groups;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsDefault() {
        return this.isDefault;
    }

    public Journals getJournals() {
        return this.journals;
    }

    public List<Link> getLinks() {
        return this.links;
    }

    public TeamMemberResourceCollection getMembers() {
        return this.members;
    }

    public String getName() {
        return this.name;
    }

    public Picture getPicture() {
        return this.picture;
    }

    public List<Role> getRoles() {
        return this.roles;
    }

    public String getSince() {
        return this.since;
    }

    public StorageStats getStorageStats() {
        return this.storageStats;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdated() {
        return this.updated;
    }

    public User getUser() {
        return this.user;
    }

    public Videos getVideos() {
        return this.videos;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setColor(Integer color) {
        this.color = color;
    }

    public void setDefault(Boolean aDefault) {
        this.isDefault = aDefault;
    }

    public void setGoalDate(String goalDate) {
        this.goalDate = goalDate;
    }

    public void setGroups(Groups groups) {
        this.groups = groups;
    }

    /**
     * Changing id changes equals and hashCode, so a Group should not be re-keyed while held in a
     * hash-based set or map.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(Boolean aDefault) {
        this.isDefault = aDefault;
    }

    public void setJournals(Journals journals) {
        this.journals = journals;
    }

    /**
     * Stores the caller's list by reference, so later changes to it show through getLinks;
     * setRoles behaves the same.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setMembers(TeamMemberResourceCollection members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public void setStorageStats(StorageStats storageStats) {
        this.storageStats = storageStats;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVideos(Videos videos) {
        this.videos = videos;
    }
}
