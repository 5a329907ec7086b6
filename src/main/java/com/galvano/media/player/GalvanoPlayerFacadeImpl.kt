/*
 * Wraps one ExoPlayer behind the GalvanoPlayerFacade calls that the strategies use, and the
 * strategies also read the exposed exoPlayer directly for position, duration and play state.
 * Pausing here only clears playWhenReady, so the media and the position stay loaded.
 */
package com.galvano.media.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.EventLogger
import com.galvano.media.base.GalvanoPlayerFacade

@OptIn(UnstableApi::class)
class GalvanoPlayerFacadeImpl(context: Context) : GalvanoPlayerFacade {

    /**
     * EventLogger logs player events, and passing true with the audio attributes makes the player
     * handle audio focus itself.
     */
    val exoPlayer = ExoPlayer.Builder(context).build().apply {
        addAnalyticsListener(EventLogger())
        setAudioAttributes(AudioAttributes.DEFAULT, true)
    }

    override fun stop() {
        exoPlayer.playWhenReady = false
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer.seekTo(positionMs)
    }

    override fun getCurrentPosition(): Long = exoPlayer.currentPosition

    fun getPlaybackSpeed(): Float {
        return exoPlayer.playbackParameters.speed
    }

    fun play() {
        exoPlayer.playWhenReady = true
    }

    fun setPlayWhenReady(isPlaying: Boolean) {
        exoPlayer.playWhenReady = isPlaying
    }



    fun setPlaybackSpeed(speed: Float) {
        val params = exoPlayer.playbackParameters
        // Only the speed changes here; the pitch is copied from the current parameters.
        exoPlayer.playbackParameters = PlaybackParameters(speed, params.pitch)
    }
}
