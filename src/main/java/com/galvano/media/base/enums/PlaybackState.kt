package com.galvano.media.base.enums

import java.security.InvalidParameterException

/**
 * Wrapper to raw flag values
 * @see Player.getPlaybackState
 */
enum class PlaybackState(val value: Int) {
    /**
     * The player is idle, that is it holds little resources and is not loading data or doing
     * any work. This is the initial state or when a fatal error occurred. The player needs to
     * be [prepared][Player.prepare] before it can be used.
     */
    IDLE(1),

    /**
    * The player is not able to immediately play from its current position. The cause is
    * {@link Renderer} specific, but this state typically occurs when more data needs to be loaded.
    */
    BUFFERING(2),

    /** The player is able to immediately play from its current position.  */
    READY(3),

    /** The player has finished playing the media.  */
    ENDED(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PlaybackState {
            return findByValue(value)
        }

        fun findByValue(value: Int): PlaybackState {
            // Only 1 to 4 are valid. Anything else, including 0, throws InvalidParameterException
            // rather than returning null.
            return values().find { it.value == value }
                    ?: throw InvalidParameterException("Unknown value $value")
        }
    }
}
