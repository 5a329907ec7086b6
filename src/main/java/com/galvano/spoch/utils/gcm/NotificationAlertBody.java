/*
 * Holds the four string fields of a notification's alert body, each bound by Gson to the JSON key
 * of the same name.
 */
package com.galvano.spoch.utils.gcm;

import com.google.gson.annotations.SerializedName;

public class NotificationAlertBody {
    @SerializedName("partitionKey") public String partitionKey;
    @SerializedName("partitionType") public String partitionType;
    @SerializedName("token") public String token;
    @SerializedName("noteId") public String noteId;
}
