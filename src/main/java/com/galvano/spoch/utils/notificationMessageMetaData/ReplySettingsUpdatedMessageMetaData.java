/*
 * Holds room, thread, reply and canvas identifiers for a reply-settings notification, and exposes
 * the canvas identifier via ICanvasidMetaData.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public class ReplySettingsUpdatedMessageMetaData extends NotificationMessageMetaData implements ICanvasidMetaData {

    public String roomId;
    public String threadId;

    public String replyId;
    public String canvasId;

    @Override
    public final String getCanvasId() {
        return canvasId;
    }

    /**
     * Requires all four identifiers non-null and non-empty; null checks precede isEmpty, so a
     * missing field yields false rather than an exception.
     */
    @Override
    public final boolean isValid() {
        return this.roomId != null && this.threadId != null && replyId != null && canvasId != null
                && !this.roomId.isEmpty() && !this.threadId.isEmpty() && !replyId.isEmpty()
                && !canvasId.isEmpty();
    }
}
