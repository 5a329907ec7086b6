/*
 * Request body that sends notification settings under the key notifications; unlike most requests
 * here, it does not extend BaseModel.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.playbacksettings.NotificationsSettings;

public class PatchNotificationsSettingsRequest {

    @SerializedName("notifications")
    private NotificationsSettings notifications;

    public PatchNotificationsSettingsRequest(NotificationsSettings notifications) {
        this.notifications = notifications;
    }
}
