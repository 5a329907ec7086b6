/*
 * Holds a team as mapped from JSON by Gson, plus a member list and a permission list that no
 * SerializedName maps. Permissions are not read from the JSON: getPermissions rebuilds them on
 * each call from the team's links, keeping only links whose rel matches one of six permission
 * types, and only while the session has a user id. hasPermission builds on that list, so its
 * answer follows the current links and the current session. MembersSummary carries the per-role
 * member counts for the team.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Journals;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.common.Permission;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.models.members.Member;
import com.galvano.spoch.models.videos.Videos;
import com.galvano.spoch.models.common.Picture;

import com.galvano.spoch.main.utils.legacy.LegacyUserSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * Model class for Teams
 */

public class Team extends BaseModel {

    public static final String LINK_CREATE_ROOM = "create-room";

    @SerializedName("goalDate")
    private Date goalDate;

    @SerializedName("goalTitle")
    private String goalTitle;

    @SerializedName("groups")
    private Groups groups;

    @SerializedName("id")
    private String id;

    /**
     * Starts empty, so an absent items key yields an empty list rather than null.
     */
    @SerializedName("items")
    private List<Group> items = new ArrayList<Group>();

    @SerializedName("journals")
    private Journals journals;

    @SerializedName("links")
    private List<Link> links = new ArrayList<Link>();

    @SerializedName("members")
    private MembersSummary members;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private Picture picture;

    @SerializedName("plan")
    private Plan plan;

    /**
     * Stays false when the JSON omits readOnly, since a boolean field defaults to false.
     */
    @SerializedName("readOnly")
    private boolean readOnly;

    @SerializedName("storageStats")
    private StorageStats storageStats;

    @SerializedName("type")
    private String type;

    @SerializedName("videos")
    private Videos videos;

    // local member array
    private List<Member> memberList = new ArrayList<>();

    // Permissions
    private List<Permission> permissions = new ArrayList<Permission>();

    /**
     * Builds one Permission named after the type's raw value, with the link href as its URL and
     * the session's user id, then appends it; it reads the session again rather than reusing the
     * id the caller checked.
     */
    private void addPermission(PermissionType type, String url) {

        Permission permission = new Permission();
        permission.setUserId(LegacyUserSession.getUserSession().getUserId());
        permission.setName(type.rawValue());
        permission.setUrl(url);
        this.permissions.add(permission);
    }

    public Date getGoalDate() {

        return this.goalDate;
    }

    public String getGoalTitle() {

        return this.goalTitle;
    }

    public Groups getGroups() {

        return this.groups;
    }

    public String getId() {

        return this.id;
    }

    public List<Group> getItems() {

        return this.items;
    }

    public Journals getJournals() {

        return this.journals;
    }

    public List<Link> getLinks() {

        return this.links;
    }

    public List<Member> getMemberList() {return  this.memberList;}

    public MembersSummary getMembersSummary() {

        return this.members;
    }

    public String getName() {

        return this.name;
    }

    /**
     * Clears and refills the same list instance on every call, so a list obtained from an earlier
     * call changes too. Example: links whose rels equal the update and videos raw values, plus one
     * unrelated rel, give two permissions, update then videos, in link order; a rel repeated in
     * two links gives two entries.
     */
    public List<Permission> getPermissions() {

        this.permissions.clear();

        for (Link link: links) {

            // The user id is read once per link; with no user id in the session, no permission is
            // added for any link and the list comes back empty.
            String userId = LegacyUserSession.getUserSession().getUserId();

            // The six checks are separate ifs rather than else-ifs, so a link adds one permission
            // for every type whose raw value equals its rel.
            if (link.getRel().equals(PermissionType.PermissionTypeUpdate.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeUpdate, link.getHref());
            }

            if (link.getRel().equals(PermissionType.PermissionTypeInvite.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeInvite, link.getHref());
            }

            if (link.getRel().equals(PermissionType.PermissionTypeTagmanagement.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeTagmanagement, link.getHref());
            }

            if (link.getRel().equals(PermissionType.PermissionTypeLeave.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeLeave, link.getHref());
            }

            if (link.getRel().equals(PermissionType.PermissionTypeUpload.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeUpload, link.getHref());
            }

            if (link.getRel().equals(PermissionType.PermissionTypeVideos.rawValue())
                    && userId != null) {

                addPermission(PermissionType.PermissionTypeVideos, link.getHref());
            }
        }

        return this.permissions;
    }

    public Picture getPicture() {

        return this.picture;
    }

    public Plan getPlan() {

        return this.plan;
    }

    public StorageStats getStorageStats() {

        return this.storageStats;
    }

    public String getType() {

        return this.type;
    }

    public Videos getVideos() {

        return this.videos;
    }

    /**
     * Rebuilds the permission list through getPermissions and stops at the first entry whose name
     * equals the type's raw value; with no session user id or no matching link it returns false.
     */
    public boolean hasPermission(PermissionType type) {

        boolean retVal = false;

        List<Permission> permissions = getPermissions();

        for (Permission permission: permissions) {

            if (permission.getName().equals(type.rawValue())) {

                retVal = true;
                break;
            }
        }

        return retVal;
    }

    public boolean isReadOnly() {

        return this.readOnly;
    }

    public void setGoalDate(Date goalDate) {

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

    public void setItems(List<Group> items) {

        this.items = items;
    }

    public void setJournals(Journals journals) {

        this.journals = journals;
    }

    /**
     * getPermissions reads whatever list is set here, so new links change the permissions on its
     * next call.
     */
    public void setLinks(List<Link> links) {

        this.links = links;
    }

    /**
     * Copies the argument before clearing, so passing getMemberList() itself keeps its contents
     * instead of emptying them. The field keeps the same list instance, so references already
     * obtained from getMemberList stay current. A null argument throws NullPointerException from
     * the ArrayList constructor.
     */
    public void setMemberList(List<Member> memberList) {

        List<Member> copy = new ArrayList<>(memberList);
        this.memberList.clear();
        this.memberList.addAll(copy);
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setPicture(Picture picture) {

        this.picture = picture;
    }

    public void setPlan(Plan plan) {

        this.plan = plan;
    }

    public void setReadOnly(boolean readOnly) {

        this.readOnly = readOnly;
    }

    public void setStorageStats(StorageStats storageStats) {

        this.storageStats = storageStats;
    }

    /**
     * Sets the value that getMembersSummary returns, which Gson maps from the members key.
     */
    public void setSummary(MembersSummary members) {

        this.members = members;
    }

    public void setType(String type) {

        this.type = type;
    }

    public void setVideos(Videos videos) {

        this.videos = videos;
    }

    /**
     * Per-role member counts and links for a team; total is its own JSON field and is not computed
     * here from the other counts.
     */
    public static class MembersSummary {

        @SerializedName("administrators")
        private int administrators;

        @SerializedName("editors")
        private int editors;

        @SerializedName("links")
        private List<Link> links = new ArrayList<Link>();

        @SerializedName("managers")
        private int managers;

        @SerializedName("members")
        private int members;

        @SerializedName("supporters")
        private int supporters;

        @SerializedName("total")
        private int total;

        public int getAdministrators() {

            return this.administrators;
        }

        public int getEditors() {

            return this.editors;
        }

        public List<Link> getLinks() {

            return this.links;
        }

        public int getManagers() {

            return this.managers;
        }

        public int getMembers() {

            return this.members;
        }

        public int getSupporters() {

            return this.supporters;
        }

        public int getTotal() {

            return this.total;
        }

        public void setAdministrators(int administrators) {

            this.administrators = administrators;
        }

        public void setEditors(int editors) {

            this.editors = editors;
        }

        public void setLinks(List<Link> links) {

            this.links = links;
        }

        public void setManagers(int managers) {

            this.managers = managers;
        }

        public void setMembers(int members) {

            this.members = members;
        }

        public void setSupporters(int supporters) {

            this.supporters = supporters;
        }

        public void setTotal(int total) {

            this.total = total;
        }
    }
}
