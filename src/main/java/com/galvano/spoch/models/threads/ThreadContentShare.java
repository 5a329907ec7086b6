package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;

/**
 * The content of a thread shared from another team: the original thread.
 */
public class ThreadContentShare extends Content {
    @SerializedName("thread")
    private Thread thread;

    public Thread getThread() {
        return thread;
    }
}
