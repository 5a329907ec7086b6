package com.galvano.spoch.utils;

/**
 * This interface is meant to provide a way to observe the updates from any impl of
 * {@link VideoComponentSubject} or children classes.
 */

public interface VideoComponentObserver
{
    /**
     * Takes no arguments; read getAction and getTimeId from the subject.
     */
    void onVideoUpdate();
}
