/*
 * Holds a member's account data as read from JSON, with each field bound to the key in its
 * @SerializedName annotation. Besides plain getters and setters it offers two permission checks,
 * canLinkLogin and canUpdate, which scan the links list for a rel value. getUserType substitutes
 * NORMAL when no type was set. The copy constructor carries over only id and name.
 */
package com.galvano.spoch.models.members;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Counts;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.common.StorageStats;

import java.util.ArrayList;
import java.util.List;

public class User extends BaseModel {

  /**
   * Fallback that getUserType returns when the userType field is null, for example when the JSON
   * had no userType key.
   */
  public static final String NORMAL = "Normal";
  public static final String HIDDEN = "Hidden";
  /**
   * Starts as an empty list, so when links is never set the canLinkLogin and canUpdate loops
   * simply find nothing and return false.
   */
  @SerializedName("links")
  private List<Link> links = new ArrayList<>();
  @SerializedName("id")
  private String id;
  @SerializedName("name")
  private String name;
  @SerializedName("userType")
  private String userType;
  @SerializedName("maxTeamsAllowed")
  private Integer maxTeamsAllowed;
  @SerializedName("ownedTeams")
  private Integer ownedTeams;
  @SerializedName("since")
  private String since;
  @SerializedName("dateOfBirth")
  private String dateOfBirth;
  @SerializedName("gender")
  private String gender;
  @SerializedName("heightCM")
  private String heightCM;
  @SerializedName("weightKG")
  private String weightKG;
  @SerializedName("preferredHeightUnit")
  private String preferredHeightUnit;
  @SerializedName("preferredWeightUnit")
  private String preferredWeightUnit;
  @SerializedName("type")
  private String type;
  @SerializedName("picture")
  private Picture picture;
  @SerializedName("videos")
  private Counts videos;
  @SerializedName("journals")
  private Counts journals;
  @SerializedName("storageStats")
  private StorageStats storageStats;

  public User() {
  }

  /**
   * Copies only id and name from model. Every other field keeps its default, so links is a new
   * empty list, both permission checks return false and getUserType returns NORMAL. A null model
   * throws NullPointerException at the first getter call.
   */
  public User(User model) {
    this.id = model.getId();
    this.name = model.getName();
  }

  /**
   * Returns true as soon as any link's rel equals link_login ignoring case, so "Link_Login" also
   * matches. The order of links and any duplicates make no difference, and an empty list returns
   * false.
   */
  public boolean canLinkLogin() {
    for (Link link : links) {
      if (link.getRel().equalsIgnoreCase("link_login")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same scan as canLinkLogin but for rel update. A list holding rels self and UPDATE returns true
   * at the second entry.
   */
  public boolean canUpdate() {
    for (Link link : links) {
      if (link.getRel().equalsIgnoreCase("update")) {
        return true;
      }
    }
    return false;
  }

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public void setDateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getHeightCM() {
    return heightCM;
  }

  public void setHeightCM(String heightCM) {
    this.heightCM = heightCM;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Counts getJournals() {
    return journals;
  }

  public void setJournals(Counts journals) {
    this.journals = journals;
  }

  public List<Link> getLinks() {
    return links;
  }

  /**
   * Stores the caller's list object itself, so later changes the caller makes to that list show up
   * in canLinkLogin and canUpdate.
   */
  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public Integer getMaxTeamsAllowed() {
    return maxTeamsAllowed;
  }

  public void setMaxTeamsAllowed(Integer maxTeamsAllowed) {
    this.maxTeamsAllowed = maxTeamsAllowed;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Integer getOwnedTeams() {
    return ownedTeams;
  }

  public void setOwnedTeams(Integer ownedTeams) {
    this.ownedTeams = ownedTeams;
  }

  public Picture getPicture() {
    return picture;
  }

  public void setPicture(Picture picture) {
    this.picture = picture;
  }

  public String getPreferredHeightUnit() {
    return preferredHeightUnit;
  }

  public void setPreferredHeightUnit(String preferredHeightUnit) {
    this.preferredHeightUnit = preferredHeightUnit;
  }

  public String getPreferredWeightUnit() {
    return preferredWeightUnit;
  }

  public void setPreferredWeightUnit(String preferredWeightUnit) {
    this.preferredWeightUnit = preferredWeightUnit;
  }

  public String getSince() {
    return since;
  }

  public void setSince(String since) {
    this.since = since;
  }

  public StorageStats getStorageStats() {
    return storageStats;
  }

  public void setStorageStats(StorageStats storageStats) {
    this.storageStats = storageStats;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Never returns null: both a missing userType and setUserType(null) read back as NORMAL.
   */
  public String getUserType() {
    return userType == null ? NORMAL : userType;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  public Counts getVideos() {
    return videos;
  }

  public void setVideos(Counts videos) {
    this.videos = videos;
  }

  public String getWeightKG() {
    return weightKG;
  }

  public void setWeightKG(String weightKG) {
    this.weightKG = weightKG;
  }
}
