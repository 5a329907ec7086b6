package com.galvano.media.base;

import com.galvano.media.base.enums.PlaybackState;

import java.util.List;
import java.util.Map;

/**
 * Player events. Every method has an empty default, so a listener overrides only what it needs.
 */
public interface GalvanoPlayerEventListener {
    /** An HTTP error response (403) while loading the video. */
    default void onEvent(Integer responseCode, byte[] responseBody, String responseMessage,
            Map<String, List<String>> headers) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onStateChanged(PlaybackState state) {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    /** resumed is true when playback stopped at an annotation. */
    default void onSeek(long positionMs, boolean resumed) {
    }

    default void onProgress(long oldPositionMs, long newPositionMs) {
    }

    /** The position while playing, reported when it changes. */
    default void onBuffering(long positionMs) {
    }
}
