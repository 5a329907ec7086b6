package com.galvano.media.base;

import android.view.View;

import com.galvano.media.base.dataModels.VideoSource;
import com.galvano.media.base.enums.PlaybackSpeed;
import com.galvano.media.base.strategy.AnnotationSeekStrategy;

import java.util.Map;

/**
 * The player as the controller and the screens drive it. GalvanoPlayerView implements it.
 */
public interface GalvanoPlayer {
    void setVideoSource(VideoSource source);

    /** Switches to another source of the same video, keeping position, speed and play state. */
    void prepare(VideoSource source);

    boolean addEventListener(GalvanoPlayerEventListener listener);

    /** Starts playback. */
    void resume();

    /** Pauses playback, keeping the position. */
    void pause();

    boolean isPlaying();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getPlayerHeight();

    View getPlayerView();

    void setPlaybackSpeed(PlaybackSpeed playbackSpeed);

    /** Steps one frame forward; returns the new position. */
    long seekToNextFrame();

    /** Steps one frame back; returns the new position. */
    long seekToPreviousFrame();

    /** Jumps 5 s back. */
    void rewind();

    /** Jumps 5 s forward. */
    void fastForward();

    /** Jumps to the next annotation; returns its time, or C.TIME_UNSET. */
    long seekToNextAnnotation();

    /** Jumps to the previous annotation; returns its time, or C.TIME_UNSET. */
    long seekToPreviousAnnotation();

    /** Starts slow motion forward. */
    void startSlowMotion();

    /** Stops slow motion forward. */
    void stopSlowMotion();

    /** Starts slow motion backward (frame by frame). */
    void startReverseSlowMotion();

    /** Stops slow motion backward. */
    void stopReverseSlowMotion();

    void setAnnotationTimes(Map<Long, Boolean> timeMap);

    void setAnnotationPauseEnabled(boolean annotationPauseEnabled);

    void setAnnotationSeekStrategy(AnnotationSeekStrategy annotationSeekStrategy);
}
