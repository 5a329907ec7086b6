/*
 * Extends the ExoMedia VideoView with a trimmed playback window: startPosition and endPosition in
 * milliseconds, mirrored in seconds. It reports positions and duration relative to that window as
 * well as the untrimmed ones. As an Observer it applies the pause, play, seek and restart actions
 * read from its Subject in onChanged. While attached to a window it schedules an ObserverPoller on
 * a main-thread handler, which is cancelled on detach.
 */
package com.galvano.spoch.utils.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * VideoObserver is a inherit subclass from Original VideoView and has additional methods and properties (startPosition, endPosition, ...)
 */

public class VideoObserver extends VideoView implements Observer {

    public static final int INITIAL_STATE = 0;

    public double startSeconds;
    public double endSeconds;
    public long startPosition = 0;
    public long endPosition = 0;
    public Subject subject;
    public VideoListener videoListener;
    public int respectWidth = 0;
    public int respectHeight = 0;

    public final Handler handler;
    public boolean isPrepared = false;

    public VideoObserver(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        // No controls are attached, which onChanged's RESTART check relies on.
        setVideoControls(null);
    }

    public VideoObserver(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        setVideoControls(null);
    }

    public VideoObserver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        setVideoControls(null);
    }

    public Bitmap getBitmapOfCurrentFrame() {
        return getBitmap();
    }

    public double getCurrentPositionDoubleSecond() {
        long currentPosition = getCurrentPosition();
        // The comparisons use the seconds fields while the subtraction uses startPosition, so both
        // must come from the setters below to stay in step. For example, a start of 2000 ms and a
        // current position of 3500 ms give 1.5.
        if (currentPosition < startSeconds * 1000.0) {
            return 0.0;
        } else if (endSeconds > startSeconds && currentPosition > endSeconds * 1000.0) {
            return getDuration() / 1000.0;
        }
        return (currentPosition - startPosition) / 1000.0;
    }

    public long getCustomCurrentPosition() {
        long currentPosition = getCurrentPosition();
        if (currentPosition < startPosition) {
            return 0L;
        } else if (endPosition > startPosition && currentPosition > endPosition) {
            return getDuration();
        }
        return currentPosition - startPosition;
    }

    public long getCustomDuration() {
        // An end at or before the start, including the default 0 and 0, means there is no window,
        // so the whole media duration is used.
        if (endPosition <= startPosition) {
            return getDuration();
        }
        return endPosition - startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public long getRealCurrentPosition() {
        return getCurrentPosition();
    }

    public long getRealDuration() {
        return getDuration();
    }

    public double getRespectRatio() {
        // Returns width over height, so 1920 and 1080 give about 1.78; if either side is 0 it
        // returns 1.0.
        if (respectHeight != 0 && respectWidth != 0) {
            return (double) respectWidth / (double) respectHeight;
        } else {
            return 1.0;
        }
    }

    public long getStartPosition() {
        return startPosition;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The poller starts 29 ms after attach; onDetachedFromWindow removes it along with
        // anything else queued on this handler.
        handler.postDelayed(new ObserverPoller(this), 29L);
    }

    @Override
    public final void onChanged() {
        // subject must be set through setSubject before any notification arrives, or this call
        // fails.
        VideoSubject.VIDEO_ACTION action = subject.getVideoAction();
        if (action != null) {
            if (action == VideoSubject.VIDEO_ACTION.PAUSE) {
                pause(false);
            } else if (action == VideoSubject.VIDEO_ACTION.PLAY) {
                start();
            } else if (action == VideoSubject.VIDEO_ACTION.SEEK_TO) {
                seekTo(subject.getTimestamp());
            } else if (action == VideoSubject.VIDEO_ACTION.SEEK_PRECISELY_TO) {
                seekTo(subject.getTimestamp());
            } else if (action == VideoSubject.VIDEO_ACTION.RESTART && (getVideoControls() == null || !isPlaying())) {
                pause(false);
                seekTo(0L);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void setEndPosition(long positionMs) {
        endPosition = positionMs;
        endSeconds = positionMs / 1000.0;
    }

    public void setStartPosition(long positionMs) {
        startPosition = positionMs;
        startSeconds = positionMs / 1000.0;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public interface VideoListener {
        void onVideoStart();

        void onVideoStop();
    }
}
