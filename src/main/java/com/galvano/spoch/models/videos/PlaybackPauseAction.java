/*
 * Action subtype that adds an interval. Its constructor first runs Action(), giving time 0 and
 * type "unknown", then replaces the type with "PlaybackPauseAction".
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;

public class PlaybackPauseAction extends Action {

    @SerializedName("interval")
    private double interval;

    public PlaybackPauseAction(){
        this.setType(TYPE_PLAYBACK_ACTION);
    }

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }
}
