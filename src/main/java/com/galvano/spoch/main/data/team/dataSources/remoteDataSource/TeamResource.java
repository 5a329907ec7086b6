/*
 * Holds a team as received from the remote API, with each field mapped from its JSON key by Gson's
 * SerializedName annotation. Counts of members by role come in the nested MembersSummary. Most
 * fields are exposed only through getters. In this class, setters exist only for id, name,
 * picture, goal title, goal date and the hide-editor-names flag, so the other fields are set only
 * by deserialization.
 */
package com.galvano.spoch.main.data.team.dataSources.remoteDataSource;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Journals;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.common.StoragePlan;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.models.teams.Plan;
import com.galvano.spoch.models.videos.Videos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamResource extends BaseModel {

	@SerializedName("id") private String id;
	@SerializedName("type") private String type;
	@SerializedName("name") private String name;
	@SerializedName("picture") private Picture picture;
	@SerializedName("journals") private Journals journals;
	@SerializedName("videos") private Videos videos;
	@SerializedName("groups") private Groups groups;
	@SerializedName("storageStats") private StorageStats storageStats;
	@SerializedName("storagePlan") private StoragePlan storagePlan;
	/**
	 * Primitive flags stay false when the JSON omits their key.
	 */
	@SerializedName("readOnly") private boolean readOnly;
	@SerializedName("goalTitle") private String goalTitle;
	@SerializedName("goalDate") private Date goalDate;
	@SerializedName("hideEditorNames") private boolean hideEditorNames;
	/**
	 * Gson builds the object through the no-argument constructor, so this initializer runs and the
	 * list is empty, not null, when the key is absent. getPermissions returns this same list
	 * object, so a caller that changes it changes this resource.
	 */
	@SerializedName("permissions") private List<String> permissions = new ArrayList<>();
	/**
	 * Starts empty for the same reason as permissions when the items key is missing.
	 */
	@SerializedName("items") private List<Group> items = new ArrayList<>();

	@SerializedName("plan") private Plan plan;
	/**
	 * Unlike the lists, this stays null when the response has no members object.
	 */
	@SerializedName("members") private MembersSummary members;

	public final ArrayList entries = new ArrayList();

	public TeamResource(){ }

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Picture getPicture() {
		return picture;
	}

	public void setPicture(Picture picture) {
		this.picture = picture;
	}

	public StorageStats getStorageStats() {
		return storageStats;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public String getGoalTitle() {
		return goalTitle;
	}

	public void setGoalTitle(String title) {
		this.goalTitle = title;
	}

	public Date getGoalDate() {
		return goalDate;
	}

	public void setGoalDate(Date date){
		goalDate = date;
	}

	public boolean getHideEditorNames() {
		return hideEditorNames;
	}

	public void setHideEditorNames(boolean hide){
		hideEditorNames = hide;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public Plan getPlan() {
		return plan;
	}

	/**
	 * Can return null; callers must check before reading counts.
	 */
	public MembersSummary getMembers() {return members; }



	/**
	 * Each count is a primitive int and reads 0 when its key is missing. total is taken as sent,
	 * not summed from the per-role counts. Only the supporters and total counts have getters.
	 */
	public static class MembersSummary{
		@SerializedName("supporters")
		private int supporters;
		@SerializedName("members")
		private int members;
		@SerializedName("editors")
		private int editors;
		@SerializedName("administrators")
		private int administrators;
		@SerializedName("managers")
		private int managers;
		@SerializedName("total")
		private int total;

		@SerializedName("links")
		private List<Link> links = new ArrayList<>();

		public int getSupporters(){
			return supporters;
		}

		public int getTotal(){
			return total;
		}
	}
}
