/*
 * Holds a time and a type string that Gson maps to JSON, and turns them into a request through
 * getActionRequest. That method checks whether this instance is a PlaybackPauseAction and picks
 * ActionRequest or its PlaybackPauseActionRequest subtype.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Action extends BaseModel{

    @SerializedName("time")
    private double time;

    @SerializedName("type")
    private String type;


    public static final String UNKNOWM_ACTION = "unknown";

    public static final String TYPE_PLAYBACK_ACTION = "PlaybackPauseAction";

    /**
     * Sets only the time, so type stays null until setType is called, and getActionRequest then
     * leaves the request type null as well.
     */
    public Action(double timeToAdd){
        setTime(timeToAdd);
    }

    public Action(){
        setTime(0);
        setType(UNKNOWM_ACTION);
    }

    /**
     * A PlaybackPauseAction with time 12.5 and interval 3 yields a PlaybackPauseActionRequest
     * carrying 12.5, "PlaybackPauseAction" and 3; any other instance yields a plain ActionRequest
     * with time and type only.
     */
    public ActionRequest getActionRequest(){
        if (this instanceof PlaybackPauseAction) {
            PlaybackPauseActionRequest playbackPauseActionRequest = new PlaybackPauseActionRequest();

            playbackPauseActionRequest.time = time;

            if (type != null) {
                playbackPauseActionRequest.type = this.type;
            }

            playbackPauseActionRequest.interval = ((PlaybackPauseAction) this).getInterval();

            return playbackPauseActionRequest;
        } else {
            ActionRequest actionRequest = new ActionRequest();

            actionRequest.time = time;

            if (type != null) {
                actionRequest.type = this.type;
            }

            return actionRequest;
        }
    }

    public double getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
