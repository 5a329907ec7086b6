/*
 * Holds one thread model in a final field set by the constructor.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

public class DetailedThread {

    public final com.galvano.spoch.models.threads.Thread thread;

    public DetailedThread(com.galvano.spoch.models.threads.Thread thread)
    {
        this.thread= thread;
    }

}
