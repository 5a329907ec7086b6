/*
 * Adds interval to ActionRequest; Action.getActionRequest fills it for pause actions.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;

public class PlaybackPauseActionRequest extends ActionRequest{

    @SerializedName("interval")
    public double interval;
}
