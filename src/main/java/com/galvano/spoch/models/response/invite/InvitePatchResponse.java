/*
 * Gson-mapped body returned after patching an invite, carrying a team-shaped record: id, name,
 * type, goal title and date, picture, storage stats, links, groups and members. Every field is
 * read and written through plain getters and setters, and nothing is validated or derived, so any
 * object field absent from the JSON stays null, except links.
 */
package com.galvano.spoch.models.response.invite;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.models.common.Picture;

import java.util.ArrayList;
import java.util.List;

public class InvitePatchResponse extends BaseModel {
    /**
     * The goal date is held as the raw string from the JSON; no parsing or format check happens
     * here.
     */
    @SerializedName("goalDate")
    private String goalDate;

    @SerializedName("goalTitle")
    private String goalTitle;

    @SerializedName("groups")
    private Groups groups;

    @SerializedName("id")
    private String id;

    /**
     * Starts as an empty list, so it is empty rather than null when the key is missing; setLinks
     * can still put null back.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    /**
     * Members and groups reuse the team data-source collection types, so their shape follows those
     * classes.
     */
    @SerializedName("members")
    private TeamMemberResourceCollection members;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private Picture picture;

    @SerializedName("storageStats")
    private StorageStats storageStats;

    @SerializedName("type")
    private String type;

    public String getGoalDate() {
        return goalDate;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public Groups getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public TeamMemberResourceCollection getMembers() { return members; }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public StorageStats getStorageStats() {
        return storageStats;
    }

    public String getType() {
        return type;
    }

    public void setGoalDate(String goalDate) {
        this.goalDate = goalDate;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public void setGroups(Groups groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The given list is stored as is, not copied, so later changes by the caller show through
     * getLinks.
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

    public void setStorageStats(StorageStats storageStats) {
        this.storageStats = storageStats;
    }

    public void setType(String type) {
        this.type = type;
    }
}
