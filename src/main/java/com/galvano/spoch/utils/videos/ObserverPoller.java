/*
 * Polls a VideoObserver for playback changes and reports them. Each run compares the playing state
 * with the stored flag, calls onVideoStop or onVideoStart when it changes, and reposts a fresh
 * poller to the observer's handler 29 ms later.
 */
package com.galvano.spoch.utils.videos;

public final class ObserverPoller implements Runnable {
    public final VideoObserver observer;

    public ObserverPoller(VideoObserver videoObserver) {
        this.observer = videoObserver;
    }

    @Override
    public final void run() {
        int initialState = VideoObserver.INITIAL_STATE;
        VideoObserver videoObserver = this.observer;
        // c is true when not playing; isPrepared keeps the last value seen, so listeners fire once
        // per transition.
        boolean c = !videoObserver.isPlaying();
        if (c != videoObserver.isPrepared) {
            videoObserver.isPrepared = c;
            VideoObserver.VideoListener videoListener = videoObserver.videoListener;
            if (videoListener != null) {
                if (c) {
                    videoListener.onVideoStop();
                } else {
                    videoListener.onVideoStart();
                }
            }
        }
        // Poll the playback state again after a short delay
        videoObserver.handler.postDelayed(new ObserverPoller(videoObserver), 29L);
    }
}
