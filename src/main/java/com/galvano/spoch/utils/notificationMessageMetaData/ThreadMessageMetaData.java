/*
 * Describes a thread notification by content type, thread id, room id, title and whether the
 * thread was created or updated.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

import com.galvano.spoch.models.response.getNotifications.NotificationDataContentType;

public class ThreadMessageMetaData extends NotificationMessageMetaData {

    public NotificationDataContentType contentType;
    public String threadId;
    public String roomId;
    public String threadTitle;

    /**
     * Stays CREATED unless a caller sets UPDATED; isValid does not look at it.
     */
    public ThreadMessageMetaData.EditType editType = ThreadMessageMetaData.EditType.CREATED; // Default = Created

    @Override
    public final boolean isValid() {
        // A content type of Unknown counts as invalid even when every string is filled, so
        // unrecognised thread kinds are rejected.
        return this.contentType != null && this.threadId != null && this.roomId != null && this.threadTitle != null
                && this.contentType != NotificationDataContentType.Unknown
                && !this.threadId.isEmpty() && !this.roomId.isEmpty() && !this.threadTitle.isEmpty();
    }


    public enum EditType {
        CREATED,
        UPDATED
    }
}
