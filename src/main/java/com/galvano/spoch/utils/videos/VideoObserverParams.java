/*
 * Holds the URL, title, start and end times, size and looping flag for one video. Looping is false
 * after either constructor, and width and height stay 0 unless assigned.
 */
package com.galvano.spoch.utils.videos;

public class VideoObserverParams {
    public long startTime;
    public long endTime;
    public String title;
    public String url;
    public boolean looping;
    public int height;
    public int width;

    public VideoObserverParams() {
        looping = false;
    }

    public VideoObserverParams(int startTime, int endTime, String title, String url) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.url = url;
    }
}
