/*
 * Holds a single installation id read from the JSON key installationId.
 */
package com.galvano.spoch.models.gcm;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class RegisteredNotification extends BaseModel {
    @SerializedName("installationId")
    public String installationId;
}
