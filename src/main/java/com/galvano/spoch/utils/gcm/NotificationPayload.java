/*
 * Maps the JSON key "a" onto the alert body during Gson parsing.
 */
package com.galvano.spoch.utils.gcm;

import com.google.gson.annotations.SerializedName;

public class NotificationPayload {
    @SerializedName("a") public NotificationAlertBody alertBody;
}
