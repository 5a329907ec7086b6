/*
 * Gson model for one frame option in the tagging settings: an integer offset and an enabled flag,
 * mapped from the "offset" and "isEnabled" JSON keys and both changeable after construction.
 */
package com.galvano.spoch.models.tags.offsetSettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class FrameOptionsParams extends BaseModel {

    @SerializedName("offset")
    private int offset;

    @SerializedName("isEnabled")
    private boolean isEnabled;

    public FrameOptionsParams(int offset, boolean isEnabled) {
        this.offset = offset;
        this.isEnabled = isEnabled;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
