/*
 * Playlist entry request pairing a thread id with a time range. Both constructors start with a
 * TimeRange.DefaultTimeRange, which the setter can replace.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.threads.TimeRange;

public class PlaylistContentItemRequest extends BaseModel {

    @SerializedName("threadId")
    private String threadId;
    @SerializedName("timeRange")
    private TimeRange timeRange;

    /**
     * Uses the id exactly as given, including null.
     */
    public PlaylistContentItemRequest(String threadId) {
        this.threadId = threadId;
        timeRange = new TimeRange.DefaultTimeRange();
    }

    /**
     * Takes the id from a thread object; a null thread throws NullPointerException.
     */
    public PlaylistContentItemRequest(com.galvano.spoch.models.threads.Thread thread) {
        threadId = thread.getId();
        timeRange = new TimeRange.DefaultTimeRange();
    }

    public String getThreadId() {
        return threadId;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * Any TimeRange, null included, replaces the default.
     */
    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }
}
