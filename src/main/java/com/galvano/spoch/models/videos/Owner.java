/*
 * Gson-mapped profile record whose fields mirror JSON keys one to one, with getters and setters
 * that read and replace each field directly and no derived logic. Numbers are boxed Integers and
 * dates are plain strings, so a key missing from the payload leaves its field null and callers
 * must null-check before unboxing or parsing. Nested objects such as Groups, Journals, the member
 * collection, Picture, StorageStats and Video are held by reference and returned as they are.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Journals;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.models.common.Picture;

import java.util.ArrayList;
import java.util.List;

public class Owner extends BaseModel {

    /**
     * Kept as the raw JSON string; nothing here parses it, so any format check is up to the
     * caller.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    @SerializedName("goalDate")
    private String goalDate;

    @SerializedName("goalTitle")
    private String goalTitle;

    @SerializedName("groups")
    private Groups groups;

    /**
     * Boxed so a missing heightCM key stays null rather than becoming 0; unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("heightCM")
    private Integer heightCM;

    @SerializedName("id")
    private String id;

    @SerializedName("journals")
    private Journals journals;

    /**
     * Starts as an empty list so getLinks returns a usable list on a new instance; setLinks
     * replaces it with whatever reference is passed, null included.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    /**
     * Boxed, so an absent key gives null, which callers can tell apart from an explicit 0.
     */
    @SerializedName("maxTeamsAllowed")
    private Integer maxTeamsAllowed;

    @SerializedName("members")
    private TeamMemberResourceCollection members;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private Picture picture;

    @SerializedName("preferredHeightUnit")
    private String preferredHeightUnit;

    @SerializedName("preferredWeightUnit")
    private String preferredWeightUnit;

    @SerializedName("storageStats")
    private StorageStats storageStats;

    @SerializedName("type")
    private String type;

    /**
     * Bound to the JSON key "videos" but typed as a single Video, so the value under that key must
     * have the object shape Video maps.
     */
    @SerializedName("videos")
    private Video video;

    /**
     * Boxed like heightCM, so an absent weightKG leaves null.
     */
    @SerializedName("weightKG")
    private Integer weightKG;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getGoalDate() {
        return goalDate;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public Groups getGroups() {
        return groups;
    }

    public Integer getHeightCM() {
        return heightCM;
    }

    public String getId() {
        return id;
    }

    public Journals getJournals() {
        return journals;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this Owner.
     */
    public List<Link> getLinks() {
        return links;
    }

    public Integer getMaxTeamsAllowed() {
        return maxTeamsAllowed;
    }

    public TeamMemberResourceCollection getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public String getPreferredHeightUnit() {
        return preferredHeightUnit;
    }

    public String getPreferredWeightUnit() {
        return preferredWeightUnit;
    }

    public StorageStats getStorageStats() {
        return storageStats;
    }

    public String getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    public Integer getWeightKG() {
        return weightKG;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public void setHeightCM(Integer heightCM) {
        this.heightCM = heightCM;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJournals(Journals journals) {
        this.journals = journals;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setMaxTeamsAllowed(Integer maxTeamsAllowed) {
        this.maxTeamsAllowed = maxTeamsAllowed;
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

    public void setPreferredHeightUnit(String preferredHeightUnit) {
        this.preferredHeightUnit = preferredHeightUnit;
    }

    public void setPreferredWeightUnit(String preferredWeightUnit) {
        this.preferredWeightUnit = preferredWeightUnit;
    }

    public void setStorageStats(StorageStats storageStats) {
        this.storageStats = storageStats;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setWeightKG(Integer weightKG) {
        this.weightKG = weightKG;
    }
}
