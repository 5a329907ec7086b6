/*
 * Realm-stored notification record keyed by a unique id. It holds message text, sender and target
 * user, room and thread details, images, an update time, and two nested Realm objects for activity
 * and extra data. The type is kept as a raw string and parsed into NotificationType on each read,
 * and getRawType returns the stored string without parsing. Most getters return their field
 * unchanged, while getUserType substitutes a default.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class NotificationRealm extends RealmObject {
    /**
     * Realm primary key, so each stored record must have a distinct id.
     */
    @PrimaryKey
    private String id;
    private String notificationMessage;
    /**
     * Indexed so that Realm queries filtering by team id can use an index lookup.
     */
    @Index
    private String teamId;
    private String roomName;
    private String userPicture;
    private String userType;
    /**
     * Raw type text, converted to and from NotificationType only in getType and setType.
     */
    private String type;
    private String commentPreview;
    private String threadLink;
    private String pictureUrl;
    private Date updated;
    private String userId;
    private String userName;
    private String targetUserId;
    private ActivityRealm activity;
    private NotificationDataRealm data;
    public NotificationRealm() {
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public Date getUpdated() {
        return updated;
    }


    /**
     * Parses on every call through createFrom, which ignores case; a null or unmatched string
     * yields Unknown, never null.
     */
    public NotificationType getType() {
        return NotificationType.createFrom(type);
    }

    @Nullable
    public String getThreadLink(){
        return threadLink;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Nullable
    public String getRoomName() {
        return roomName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    @Nullable
    public String getCommentPreview() {
        return commentPreview;
    }

    /**
     * Falls back to "Normal" when no user type was stored, so callers always get a non-null value.
     */
    @NonNull
    public String getUserType() {
        return userType == null ? "Normal" : userType;
    }

    @Nullable
    public String getRawType(){
        return type;
    }

    @Nullable
    public String getTargetUserId(){
        return targetUserId;
    }

    @Nullable
    public ActivityRealm getActivity(){
        return activity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    /**
     * Stores the enum's identifier text, so ThreadCreated becomes
     * "srn:spoch:notifications:types:thread-created". The argument must be non-null because
     * getText is called on it.
     */
    public void setType(NotificationType type) {
        this.type = type.getText();
    }

    public void setThreadLink(String threadLink){
        this.threadLink = threadLink;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public void setCommentPreview(String commentPreview) {
        this.commentPreview = commentPreview;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setActivity(ActivityRealm activity) {
        this.activity = activity;
    }

    @Nullable
    public NotificationDataRealm getData() {
        return data;
    }

    public void setData(NotificationDataRealm data) {
        this.data = data;
    }


}
