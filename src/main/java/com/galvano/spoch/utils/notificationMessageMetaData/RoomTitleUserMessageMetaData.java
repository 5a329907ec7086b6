/*
 * Carries a room id, room title and user name; the tag, playlist and drawing metadata types copy
 * from it and share its validity rule.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public class RoomTitleUserMessageMetaData extends NotificationMessageMetaData {
    public String roomId;
    public String roomTitle;
    public String userName;

    public RoomTitleUserMessageMetaData(String roomId, String roomTitle, String userName) {
        this.roomId = roomId;
        this.roomTitle = roomTitle;
        this.userName = userName;
    }

    /**
     * Final, so every subclass uses this rule: all three strings must be non-null and non-empty.
     */
    @Override
    public final boolean isValid() {
        return this.roomId != null && this.roomTitle != null && this.userName != null && !this.roomId.isEmpty()
                && !this.roomTitle.isEmpty() && !this.userName.isEmpty();
    }
}
