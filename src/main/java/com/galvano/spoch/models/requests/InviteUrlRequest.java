/*
 * Request for an invite URL for a given role; multiple use is enabled by default and role stays
 * null until set.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class InviteUrlRequest extends BaseModel {
    @SerializedName("role")
    public String role;
    @SerializedName("multipleUseEnabled")
    public boolean multipleUseEnabled;

    public InviteUrlRequest() {
        multipleUseEnabled = true;
    }
}
