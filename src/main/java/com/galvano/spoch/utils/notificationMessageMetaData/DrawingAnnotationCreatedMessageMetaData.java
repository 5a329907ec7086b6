/*
 * Re-types a RoomTitleUserMessageMetaData as a drawing-annotation notification, keeping its room,
 * title, user and visibility.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

import androidx.annotation.NonNull;

public class DrawingAnnotationCreatedMessageMetaData extends RoomTitleUserMessageMetaData {

    public DrawingAnnotationCreatedMessageMetaData(@NonNull RoomTitleUserMessageMetaData data) {
        super(data.roomId, data.roomTitle, data.userName);
        // Copied separately because the super constructor takes only the three strings.
        this.visibility = data.visibility;
    }
}
