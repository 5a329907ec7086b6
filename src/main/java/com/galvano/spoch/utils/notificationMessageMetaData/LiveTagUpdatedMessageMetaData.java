/*
 * Re-types RoomTitleUserMessageMetaData as a live-tag-updated notification, copying room, title,
 * user name and visibility.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

import androidx.annotation.NonNull;

public class LiveTagUpdatedMessageMetaData extends RoomTitleUserMessageMetaData {

    public LiveTagUpdatedMessageMetaData (@NonNull RoomTitleUserMessageMetaData data) {
        super(data.roomId, data.roomTitle, data.userName);
        // Visibility is not a constructor argument, so it is copied after super.
        this.visibility = data.visibility;
    }
}
