/*
 * Holds the room, thread, comment and canvas identifiers for a comment notification, with its own
 * validity rule.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public class CommentMessageMetaData extends NotificationMessageMetaData {
    public String roomId;
    public String threadId;
    public String commentId;

    public String canvasId;

    /**
     * True only if every identifier is non-null and non-empty, for example a blank commentId
     * fails.
     */
    @Override
    public final boolean isValid() {
        return this.roomId != null && this.threadId != null && commentId != null && canvasId != null
                && !this.roomId.isEmpty() && !this.threadId.isEmpty() && !commentId.isEmpty()
                && !canvasId.isEmpty();
    }
}
