/*
 * Describes an annotation canvas: its creator, reply visibility and reply counts, a default flag,
 * an update time and the permission strings granted on it. Every canvas sorts with index 5.
 * Permission checks compare each stored string with the raw value of the requested permission
 * type. The reply tag flag has no SerializedName and starts true on each new object.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.teams.PermissionType;

import java.util.ArrayList;
import java.util.Date;

public class CanvasAnnotation extends Annotation {
    @SerializedName("createdByUser")
    private String createdByUser;

    @SerializedName("replyVisibility")
    private String replyVisibility;

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("replyCount")
    private int replyCount;

    @SerializedName("visibleReplyCount")
    private int visibleReplyCount;

    /**
     * Starts empty, so hasPermission returns false until permissions are set.
     */
    @SerializedName("permissions")
    private ArrayList<String> permissions = new ArrayList<>();

    @SerializedName("updated")
    protected Date updated;

    private boolean isReplyTagVisible = true;

    public CanvasAnnotation(){
        this.setType(AnnotationType.Canvas.toString());
    }

    public String getCreatedByUser() {
        return createdByUser;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getReplyVisibility() {
        return replyVisibility;
    }

    /**
     * A fixed value shared by every canvas annotation, whatever its contents.
     */
    @Override
    public int getSortIndex() {
        return 5;
    }

    public Date getUpdated() {
        return updated;
    }

    public int getVisibleReplyCount() {
        return visibleReplyCount;
    }

    /**
     * A linear scan using exact, case-sensitive string equality. The first match returns true, so
     * duplicate entries make no difference.
     */
    public boolean hasPermission(PermissionType permissionType) {

        for (String permission : this.getPermissions()) {
            if (permission.equals(permissionType.rawValue()))
                return true;
        }
        return false;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isReplyTagVisible() {
        return isReplyTagVisible;
    }

    public void setCreatedByUser(String createdByUser) {
        this.createdByUser = createdByUser;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyTagVisible(boolean replyTagVisible) {
        isReplyTagVisible = replyTagVisible;
    }

    public void setReplyVisibility(String replyVisibility) {
        this.replyVisibility = replyVisibility;
    }

}
