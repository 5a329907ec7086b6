package com.galvano.spoch.utils.videos;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * VideoSubject is a subject that notify what to do to observers (VideoObservers)
 *
 */

public class VideoSubject implements Subject {
    /**
     * Guards pending and the observer snapshot only; action and seekPosition are written without
     * it.
     */
    public final Object lock = new Object();
    public final ArrayList<Observer> observers = new ArrayList();
    public VIDEO_ACTION action;
    public boolean pending = false;
    /**
     * Never set inside this class, so SEEK actions deliver whatever value it holds, 0 by default.
     */
    public long seekPosition = 0;

    public VideoSubject() {
    }

    @Override
    public final VIDEO_ACTION getVideoAction() {
        return this.action;
    }

    @Override
    public final long getTimestamp() {
        return this.seekPosition;
    }

    /**
     * This method does actually sync and notify changes even though ACTION is not actually changed
     *
     */
    public void notifyObservers() {
        ArrayList arrayList;
        synchronized(this.lock) {
            // pending makes each postAction produce at most one round of notifications.
            if (!this.pending) {
                return;
            }

            // Observers are called on a copy outside the lock, so onChanged can run without
            // holding it.
            arrayList = new ArrayList(this.observers);
            this.pending = false;
        }

        Iterator iterator = arrayList.iterator();

        while(iterator.hasNext()) {
            Observer observer = (Observer)iterator.next();
            observer.onChanged();
        }

    }

    /**
     * This method does actually changes ACTION and notify it to Observers
     *
     */
    public void postAction(VIDEO_ACTION action) {
        this.action = action;
        this.pending = true;
        this.notifyObservers();
    }

    public static enum VIDEO_ACTION {
        PAUSE,
        PLAY,
        SEEK_TO,
        SEEK_PRECISELY_TO,
        RESTART;
    }

}
