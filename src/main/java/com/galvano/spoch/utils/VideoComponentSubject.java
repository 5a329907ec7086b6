package com.galvano.spoch.utils;

/**
 * This interface is meant to provide a way to listen the {@link VideoComponentSubjectImplement}
 */

public interface VideoComponentSubject
{
    void addObserver(VideoComponentObserver self);
    /**
     * Action and time id describe the most recent notification.
     */
    VideoComponentSubjectImplement.ACTION getAction();
    int getTimeId();
}
