/*
 * Gson model of one notification, with its message, type, timestamps, room, comment preview,
 * activities, links and extra data. copyTo flattens it into a NotificationRealm: plain fields are
 * copied straight over, the first activity's actor fills the user fields, Data becomes a
 * NotificationDataRealm, and the first link with rel thread supplies the thread link. The type is
 * kept as the raw string and converted to NotificationType each time it is read.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.threads.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Notification extends BaseModel {
    @SerializedName("id")                   private String  id;
    @SerializedName("type")                 private String  type;
    @SerializedName("updated")              private Date    updated;
    @SerializedName("notificationMessage")  private String  notificationMessage;
    @SerializedName("data")                 private Data    data;
    @SerializedName("roomName")             private String  roomName;
    @SerializedName("commentPreview")       private String  commentPreview;
    @SerializedName("targetUserId")         private String  targetUserId;

    @SerializedName("activity")     private List<Activity> activity = new ArrayList<>();
    @SerializedName("links")        private List<Link>     links = new ArrayList<>();
    @SerializedName("context")      private Context        context;

    private void setType(NotificationType type) {
        this.type = type.getText();
    }

    /**
     * Writes into the given object instead of returning a new one. If that object is managed by
     * Realm, the call must happen inside a write transaction.
     */
    public void copyTo(NotificationRealm realm) {
        realm.setNotificationMessage(notificationMessage);

        // The stored string is converted through NotificationType.createFrom before it is handed
        // over.
        realm.setType(NotificationType.createFrom(type));
        realm.setUpdated(updated);
        realm.setRoomName(roomName);
        realm.setTargetUserId(targetUserId);
        realm.setCommentPreview(commentPreview);

        // Only the first activity is read. When the list is null or empty, or that activity has no
        // actor, the user fields and the activity on realm keep their earlier values.
        if (activity != null && !activity.isEmpty()) {
            Activity act = activity.get(0);

            if (act != null && act.getActor() != null) {
                Actor actor = act.getActor();

                realm.setUserId(actor.getId());
                // The picture URL falls back to an empty string when there is no picture. The user
                // picture, by contrast, is set only when a picture exists, so otherwise it keeps
                // any earlier value.
                realm.setPictureUrl(actor.getPicture() != null ? actor.getPicture().getUrl() : "");
                realm.setUserName(actor.getName());
                realm.setUserType(actor.getUserType());

                if (actor.getPicture() != null) {
                    realm.setUserPicture(actor.getPicture().getUrl());
                }

                // The whole first activity, with its actor and data, is also stored as an
                // ActivityRealm.
                realm.setActivity(new ActivityRealm(act));
            }
        }

        // Each call builds a fresh NotificationDataRealm that replaces the earlier one. Without
        // data, the old value stays.
        if (data != null) {
            NotificationDataRealm notificationDataRealm = new NotificationDataRealm();

            notificationDataRealm.setCanvasId(data.getCanvasId());
            notificationDataRealm.setNextRenewal(data.getNextRenewal());
            // Widened from int to long, so 90 becomes 90L; a value missing from the response
            // arrives here as 0.
            notificationDataRealm.setRemainingSeconds((long) data.getRemainingSeconds());
            notificationDataRealm.setRequestFormUrl(data.getRequestFormUrl());

            realm.setData(notificationDataRealm);
        }

        // Scans the links in order and stops at the first with rel thread; with links self then
        // thread, the thread link's href is taken. With no match, the thread link keeps its
        // earlier value. A null entry in the list throws, since getRel is called on it.
        if (links != null) {
            for (Link link : links) {
                if ("thread".equals(link.getRel())) {
                    String href = link.getHref();
                    realm.setThreadLink(href);
                    break;
                }
            }
        }
    }

    public List<Activity> getActivity() {
        return activity;
    }

    /**
     * Follows the same path as copyTo: the first activity's actor's picture URL. It returns null
     * at any missing step, where copyTo stores an empty string instead.
     */
    @Nullable
    public String getActorPictureUrl() {
        if (activity != null && !activity.isEmpty()) {
            Activity firstActivity = activity.get(0);

            if (firstActivity != null && firstActivity.getActor() != null) {
                Actor actor = firstActivity.getActor();
                if (actor.getPicture() != null) {
                    return actor.getPicture().getUrl();
                }
            }
        }

        return null;
    }

    @Nullable
    public String getCommentPreview() {
        return commentPreview;
    }

    public Context getContext() {
        return context;
    }

    @Nullable
    public Data getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    @Nullable
    public String getRoomName() {
        return roomName;
    }

    @Nullable
    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * Converts the stored string again on every call, so repeated calls each go through
     * createFrom.
     */
    public NotificationType getType() {
        return NotificationType.createFrom(type);
    }

    public Date getUpdated() {
        return updated;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    public void setCommentPreview(String commentPreview) {
        this.commentPreview = commentPreview;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
