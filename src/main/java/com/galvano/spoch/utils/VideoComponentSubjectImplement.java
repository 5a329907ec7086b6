package com.galvano.spoch.utils;

import java.util.ArrayList;

/**
 * Implementation for {@link VideoComponentObserver} subject
 *
 * updateAndNotify needs to be called on whenever a notification is necessary.
 * method getAction is meant to provide the action being notify to the observer
 * method getTimeId is meant to give the time id passed with the notified action
 */

public class VideoComponentSubjectImplement implements VideoComponentSubject
{

    public enum ACTION {TIME_ID_CHANGED}

    public final ArrayList<VideoComponentObserver> observers;
    public boolean notifyPending;
    public final Object lock;
    public ACTION action;
    public int timeId;

    public VideoComponentSubjectImplement()
    {
        this.lock = new Object();
        this.observers = new ArrayList<>();
    }

    @Override
    public ACTION getAction()
    {
        return action;
    }

    /**
     * Throws on null and ignores an observer already registered, judged by equals.
     */
    @Override
    public void addObserver(VideoComponentObserver observer)
    {
        if (observer == null)
        {
            throw new NullPointerException("Null Observer");
        }
        synchronized (lock)
        {
            if (!observers.contains(observer))
            {
                observers.add(observer);
            }
        }
    }

    public void removeObserver(VideoComponentObserver observer)
    {
        synchronized (lock)
        {
            observers.remove(observer);
        }
    }

    @Override
    public int getTimeId()
    {
        return timeId;
    }

    /**
     * Action and timeId are stored before observers run so the getters return them during
     * onVideoUpdate. Observers are called on the caller's thread, outside the lock.
     */
    public void updateAndNotify(ACTION action, int timeId)
    {
        this.action = action;
        notifyPending = true;
        this.timeId = timeId;

        ArrayList<VideoComponentObserver> observersCopy = null;

        synchronized (lock)
        {
            if (!notifyPending)
            {
                return;
            }
            // Iterating a copy lets observers call addObserver from onVideoUpdate without a
            // ConcurrentModificationException.
            observersCopy = new ArrayList<VideoComponentObserver>(observers);
            notifyPending = false;
        }

        for (final VideoComponentObserver videoComponentObserver : observersCopy)
        {
            videoComponentObserver.onVideoUpdate();
        }

    }
}
