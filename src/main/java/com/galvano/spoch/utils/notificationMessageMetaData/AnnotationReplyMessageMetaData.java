/*
 * Holds the room, thread, annotation and canvas identifiers for an annotation-reply notification,
 * and exposes the canvas identifier through ICanvasidMetaData.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public class AnnotationReplyMessageMetaData extends NotificationMessageMetaData implements ICanvasidMetaData {

    public String roomId;
    public String threadId;
    public String annotationId;

    public String canvasId;

    @Override
    public final String getCanvasId() {
        return canvasId;
    }

    /**
     * Valid only when all four identifiers are non-null and non-empty; the null checks come first,
     * so isEmpty is never called on null.
     */
    @Override
    public final boolean isValid() {
        return this.roomId != null && this.threadId != null && annotationId != null && canvasId != null
                && !this.roomId.isEmpty() && !this.threadId.isEmpty() && !annotationId.isEmpty()
                && !canvasId.isEmpty();
    }
}
