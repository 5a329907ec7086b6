/*
 * Outgoing form of MultiStatus whose primitive fields mean every key is sent with a value, false
 * or 0 when unset.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class MultiStatusRequest extends BaseModel {

    @SerializedName("isSyncSelected")
    public boolean isSyncSelected;

    @SerializedName("overlayAlpha")
    public int overlayAlpha;

    @SerializedName("overlayStatus")
    public boolean overlayStatus;

}
