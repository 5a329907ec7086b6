/*
 * Gson model for the tagging settings held by EditorParams: a previous-frame flag and a list of
 * FrameOptionsParams, mapped from the "enablePreviousFrame" and "frameOptions" JSON keys.
 */
package com.galvano.spoch.models.tags.offsetSettings;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;

public class TaggingParams extends BaseModel {

    @SerializedName("enablePreviousFrame")
    private boolean enablePreviousFrame;

    /**
     * Initialised to an empty list, so an instance created with new has a usable list before any
     * setter is called.
     */
    @SerializedName("frameOptions")
    private ArrayList<FrameOptionsParams> frameOptions = new ArrayList<>();

    public boolean enablePreviousFrame() {
        return enablePreviousFrame;
    }

    public ArrayList<FrameOptionsParams> getFrameOptions() {
        return frameOptions;
    }

    public void setEnablePreviousFrame(boolean enablePreviousFrame) {
        this.enablePreviousFrame = enablePreviousFrame;
    }

    public void setFrameOptions(ArrayList<FrameOptionsParams> frameOptions) {
        this.frameOptions = frameOptions;
    }
}
