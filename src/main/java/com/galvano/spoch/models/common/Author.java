/*
 * Describes a user profile as a plain data holder. Each field is bound to a JSON key of the same
 * name through @SerializedName. Every accessor reads or writes its field directly, except
 * getUserType, which substitutes a default. Nested objects for links, videos, journals, picture
 * and storage statistics are held by reference, so changes made through a returned object show up
 * in this Author. No method depends on another method or on call order.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.Video;

import java.util.ArrayList;
import java.util.List;

public class Author extends BaseModel {

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("preferredHeightUnit")
    private String preferredHeightUnit;
    @SerializedName("preferredWeightUnit")
    private String preferredWeightUnit;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    /**
     * Body measurements are whole numbers in fixed units (kilograms here, centimetres for
     * heightCM) and are boxed, so they are null when no value was set. The preferred unit strings
     * are stored separately and are never applied to these numbers.
     */
    @SerializedName("weightKG")
    private Integer weightKG;
    @SerializedName("gender")
    private String gender;
    @SerializedName("heightCM")
    private Integer heightCM;
    @SerializedName("maxTeamsAllowed")
    private Integer maxTeamsAllowed;
    @SerializedName("userType")
    private String userType;

    /**
     * Starts as an empty list, so a newly constructed Author can be iterated without a null check.
     * setLinks stores whatever it is given, including null.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();
    @SerializedName("videos")
    private Video videos;
    @SerializedName("journals")
    private Journals journals;
    @SerializedName("picture")
    private Picture picture;

    @SerializedName("storageStats")
    private StorageStats storageStats;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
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

    public List<Link> getLinks() {
        return links;
    }

    /**
     * This value is boxed, so unboxing it into an int when it was never set throws
     * NullPointerException.
     */
    public Integer getMaxTeamsAllowed() {
        return maxTeamsAllowed;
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

    /**
     * Falls back to "Normal" whenever the stored value is null, so callers never get null from
     * this getter. For example, setUserType(null) followed by getUserType() yields "Normal".
     */
    public String getUserType() {
        return userType != null ? userType : "Normal";
    }

    public Video getVideos() {
        return videos;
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

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideos(Video videos) {
        this.videos = videos;
    }

    public void setWeightKG(Integer weightKG) {
        this.weightKG = weightKG;
    }
}
