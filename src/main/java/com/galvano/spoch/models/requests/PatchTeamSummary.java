/*
 * Patch body with the team summary's last check time, sent under the key lastChecked.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

public class PatchTeamSummary extends BaseModel {

    @SerializedName("lastChecked")
    public Date lastCheck;
}
