/*
 * Shows a video inside a FrameLayout, wrapping a media3 PlayerView around a player facade that
 * each view owns, and loads sources through a media source generator shared by all views. Seeking,
 * pausing, playing, fast seek, frame steps and slow motion are all handed to strategy objects that
 * can be swapped. A main-thread runnable polls the position every 29 ms to report progress, stop
 * at flagged annotation times and jump between skip ranges. Attaching hooks the listener and
 * PlayerView to the facade, detaching releases the player and stops polling, and a later reattach
 * builds a new facade and reloads the stored source. Source, position, speed, annotations, skip
 * ranges and resize mode survive recreation through a Bundle wrapped in SavedState.
 */
package com.galvano.media.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.ui.PlayerView

import com.galvano.media.base.SavedState
import com.galvano.media.base.GalvanoPlayer
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.SkipTimeRange
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackSpeed
import com.galvano.media.base.enums.PlaybackState
import com.galvano.media.base.enums.PlayerResizeMode
import com.galvano.media.base.strategy.AnnotationSeekStrategy
import com.galvano.media.base.strategy.FastSeekStrategy
import com.galvano.media.base.strategy.FrameSeekStrategy
import com.galvano.media.base.strategy.PlayBackStrategy
import com.galvano.media.base.strategy.SlowMotionPlaybackStrategy
import com.galvano.media.player.databinding.VideoPlayerBinding
import com.galvano.media.player.strategies.DefaultAnnotationSeekStrategy
import com.galvano.media.player.strategies.DefaultFastSeekStrategy
import com.galvano.media.player.strategies.DefaultFrameSeekStrategy
import com.galvano.media.player.strategies.DefaultPlayBackStrategy
import com.galvano.media.player.strategies.DefaultSlowMotionPlaybackStrategy

import java.util.TreeSet

import kotlin.math.max

@UnstableApi
class GalvanoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, GalvanoPlayer {

    /**
     * The nearest annotation time above the position, as last found by playerRunnable. When no
     * higher annotation exists it keeps its previous value, and it is saved and restored with the
     * instance state.
     */
    private var currentAnnotationTime: Long = C.TIME_UNSET

    /**
     * Shared MediaSourceGenerator instance, created once and reused by every player view.
     */
    private val mediaSourceGenerator: MediaSourceGeneratorImpl =
        MediaSourceGeneratorImpl.instance ?: synchronized(MediaSourceGeneratorImpl.Companion) {
            // The instance is read a second time inside the lock, so two views built at the same
            // time cannot each create a generator; the first caller's context builds the cache
            // data source factory.
            MediaSourceGeneratorImpl.instance
                ?: MediaSourceGeneratorImpl(MediaSourceGeneratorImpl.createCacheDataSourceFactory(context)).also {
                    // Published before returning, so later views find it in the unlocked first
                    // read.
                    MediaSourceGeneratorImpl.instance = it
                }
        }

    /**
     * Binding for the video player view.
     */
    private val binding: VideoPlayerBinding

    /**
     * The PlayerView that contains the video player.
     */
    private val playerView: PlayerView

    /**
     * Each view owns its own player facade, while the media source generator above is shared by
     * all views. A reattach after a detach released its player gives it a new one.
     */
    private var playerFacade: GalvanoPlayerFacadeImpl = GalvanoPlayerFacadeImpl(
        context,
    )

    /**
     * The last source given to setVideoSource, prepare or restore; onResume and a reattach reload
     * it, and null means there is nothing to reload.
     */
    private var videoSource: VideoSource? = null
    /**
     * Passed to setPlayWhenReady at the end of setVideoSource; it is filled from isPlaying when
     * saving and from the bundle when restoring.
     */
    private var autoPlay: Boolean = false
    /**
     * Start position that setVideoSource seeks to; C.TIME_UNSET means no seek.
     */
    private var position: Long = C.TIME_UNSET
    /**
     * Mirrors the player's speed; onPlaybackParametersChanged and both setters keep it current,
     * and setVideoSource reapplies it only when it differs from 1.0f.
     */
    private var playbackSpeed: Float = 1.0f
    /**
     * Built from the source's fps by setVideoSource and prepare; it stays null until one of them
     * runs, and every call that passes timeDigitizer!! depends on that.
     */
    private var timeDigitizer: TimeDigitizer? = null

    /**
     * Strategy for seeking to a specific frame.
     */
    private var frameSeekStrategy: FrameSeekStrategy = DefaultFrameSeekStrategy()

    /**
     * Strategy for seeking to a specific fast forward on the video.
     */
    private var fastSeekStrategy: FastSeekStrategy = DefaultFastSeekStrategy()

    /**
     * Strategy for default playback of the video.
     */
    private var playBackStrategy: PlayBackStrategy = DefaultPlayBackStrategy()

    /**
     * Strategy for seeking to a specific slow motion playback of the video.
     */
    private var slowMotionStrategy: SlowMotionPlaybackStrategy = DefaultSlowMotionPlaybackStrategy()

    /**
     * Specifies whether a slow motion playback is in progress is active.
     */
    private var slowMotionActive: Boolean = false

    /**
     * Used by seekToNextAnnotation and seekToPreviousAnnotation together with the sorted
     * annotationTimeSet.
     */
    private var annotationSeekStrategy: AnnotationSeekStrategy = DefaultAnnotationSeekStrategy()

    /**
     * Handler to run code on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Sorted copy of the keys of annotationTimes, so playerRunnable can find the next annotation
     * after the position with higher() instead of scanning the map.
     */
    private val annotationTimeSet: TreeSet<Long> = sortedSetOf()

    /**
     * Maps each annotation time to whether playback should stop there; only entries set to true
     * make the progress loop pause.
     */
    private var annotationTimes: Map<Long, Boolean> = emptyMap()

    /**
     * Events go out in the order listeners were added; addEventListener appends, so the same
     * listener added twice is called twice.
     */
    val playerEventListeners = mutableListOf<GalvanoPlayerEventListener>()

    /**
     * Ordered by startTime through timeRangeComparator; two ranges with the same startTime compare
     * equal, so the set keeps only the first one added.
     */
    private val skipTimeRanges: TreeSet<SkipTimeRange> = sortedSetOf(timeRangeComparator)

    /**
     * The annotation most recently stopped at or moved to. The loop never stops again on an
     * annotation equal to it, so playback leaving a stop does not pause right away.
     */
    private var lastAnnotationTime: Long = C.TIME_UNSET

    /**
     * Turns on the annotation stops in playerRunnable and is passed to the annotation seek
     * strategy.
     */
    private var annotationPauseEnabled: Boolean = false

    /**
     * Turns on the skip-range jumps in playerRunnable.
     */
    private var skipTimeEnabled: Boolean = false

    init {
        binding = VideoPlayerBinding.inflate(LayoutInflater.from(context), this)
        playerView = binding.videoPlayerView
        // Makes the framework call onSaveInstanceState and onRestoreInstanceState; the view also
        // needs an id for its state to be saved.
        isSaveEnabled = true
    }

    /**
     * Listener for the player.
     */
    @OptIn(UnstableApi::class)
    private val playerEventListener = object : Player.Listener {

        // Only a 403 InvalidResponseCodeException reaches listeners through onEvent, with code,
        // body, message and headers, and the method then returns; other errors never reach
        // onEvent.
        override fun onPlayerError(error: PlaybackException) {
            val cause = error.cause
            if (cause is HttpDataSource.HttpDataSourceException) {
                if (cause is HttpDataSource.InvalidResponseCodeException) {
                    cause.run {
                        val responseCode = cause.responseCode
                        val responseBody = cause.responseBody
                        val responseMessage = cause.responseMessage
                        val headers = cause.headerFields
                        if (responseCode == 403) {
                            playerEventListeners.forEach {
                                it.onEvent(
                                    responseCode,
                                    responseBody,
                                    responseMessage,
                                    headers,
                                )
                            }
                            return
                        } else {
                            playerEventListeners.forEach {
                                cause.toString()
                            }
                        }
                    }
                } else {
                    val innerCause = cause.cause
                    innerCause?.printStackTrace()
                    playerEventListeners.forEach {
                        innerCause.toString()
                    }
                }
            } else {
                playerEventListeners.forEach {
                    cause.toString()
                }
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            // Keeps the speed mirror in step when a strategy or the facade changes the speed
            // directly.
            playbackSpeed = playbackParameters.speed
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerEventListeners.forEach {
                it.onLoadingChanged(isLoading)
            }
        }

        // Each raw media3 state is mapped through PlaybackState.findByValue before listeners get
        // it.
        override fun onPlaybackStateChanged(playbackState: Int) {
            playerEventListeners.forEach {
                it.onStateChanged(PlaybackState.findByValue(playbackState))
            }
            when (playbackState) {
                // At the end, playback pauses and goes back to 0. lastAnnotationTime is cleared so
                // annotations stop again on the next pass, including one the previous pass last
                // stopped at.
                Player.STATE_ENDED -> {
                    pause()
                    lastAnnotationTime = C.TIME_UNSET
                    seekTo(0)
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerEventListeners.forEach {
                it.onPlayingChanged(isPlaying)
            }
            // The null check keeps seekTo's timeDigitizer!! from throwing before a source is
            // loaded. The position is passed back through the playback strategy, and listeners get
            // onSeek with false, which sets it apart from the annotation stop that passes true.
            if (!isPlaying && timeDigitizer != null) {
                seekTo(playerFacade.exoPlayer.currentPosition)
                playerEventListeners.forEach {
                    it.onSeek(getCurrentPosition(), false)
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // Reports the jump from the old to the new position whenever media3 signals a
            // discontinuity, such as a seek.
            playerEventListeners.forEach {
                it.onProgress(oldPosition.positionMs, newPosition.positionMs)
            }
        }
    }

    /**
     * Only a GLSurfaceView needs pausing with the lifecycle; any other surface type is left alone.
     */
    override fun onPause(owner: LifecycleOwner) {
        playerView.videoSurfaceView.let {
            when (it) {
                is GLSurfaceView -> it.onPause()
            }
        }
    }

    override fun startReverseSlowMotion() {
        slowMotionActive = true
        // Needs a source set first, because timeDigitizer!! throws while it is null. The same
        // applies to seekToPreviousFrame, seekTo and seekToNextFrame.
        slowMotionStrategy.startReverseSlowMotion(playerFacade, handler, timeDigitizer!!)
    }

    override fun startSlowMotion() {
        // Forward slow motion counts too, so annotation stops stay suppressed until
        // stopReverseSlowMotion or stopSlowMotion clears the flag.
        slowMotionActive = true
        slowMotionStrategy.startSlowMotion(playerFacade)
    }

    /**
     * Float overload for speeds outside the PlaybackSpeed enum; the value is also stored so
     * setVideoSource and saved state can reapply it.
     */
    fun setPlaybackSpeed(
        playbackSpeed: Float,
    ) {
        playerFacade.setPlaybackSpeed(playbackSpeed)
        this.playbackSpeed = playbackSpeed
    }

    override fun seekToPreviousFrame() = frameSeekStrategy.seekToPreviousFrame(
        playerFacade,
        timeDigitizer!!
    )

    fun setPlayBackStrategy(playbackStrategy: PlayBackStrategy) {
        this.playBackStrategy = playbackStrategy
    }

    /**
     * Every internal seek goes through this, so the annotation, end-of-playback and skip-range
     * jumps all follow the current playBackStrategy.
     */
    override fun seekTo(position: Long) {
        playBackStrategy.seekPlayback(
            playerFacade,
            position,
            timeDigitizer!!,
        )
    }

    fun getPlayBackSpeed() = playbackSpeed

    /**
     * Returns media3's value as is, which is C.TIME_UNSET while the duration is not yet known.
     */
    override fun getDuration() = playerFacade.exoPlayer.duration

    override fun isPlaying() = playerFacade.exoPlayer.isPlaying

    override fun seekToNextFrame() = frameSeekStrategy.seekToNextFrame(
        playerFacade,
        timeDigitizer!!
    )

    override fun getCurrentPosition() = playerFacade.exoPlayer.currentPosition

    override fun seekToNextAnnotation(): Long {
        // The annotation moved to is stored as lastAnnotationTime so the progress loop does not
        // stop on it again immediately. The same applies to seekToPreviousAnnotation.
        lastAnnotationTime = annotationSeekStrategy.seekToNextAnnotation(
            playerFacade,
            annotationTimeSet,
            annotationPauseEnabled,
        )
        return lastAnnotationTime
    }

    override fun seekToPreviousAnnotation(): Long {
        lastAnnotationTime = annotationSeekStrategy.seekToPreviousAnnotation(
            playerFacade,
            annotationTimeSet,
            annotationPauseEnabled,
        )
        return lastAnnotationTime
    }

    /**
     * Returns the Boolean from the list's add.
     */
    override fun addEventListener(listener: GalvanoPlayerEventListener) =
        playerEventListeners.add(listener)

    /**
     * Swaps the source while the current play state, speed and position are carried over. A source
     * must already be set, or checkNotNull throws IllegalStateException. For example, a view
     * playing at 0.5x and 12 000 ms loads the new URL, seeks to 12 000 and keeps playing at 0.5x.
     */
    override fun prepare(source: VideoSource) {
        checkNotNull(videoSource) { "Please call setVideoSources first before changeVideoSource" }

        videoSource = source

        val url = source.url
        // Play state and speed are read before pause() so they can be applied again to the new
        // source.
        val playWhenReady = playerFacade.exoPlayer.isPlaying
        val playbackSpeed = getPlayBackSpeed()
        pause()

        // Read after pause(), so it is the position where playback stopped.
        val currentPosition = getCurrentPosition()

        // Rebuilt for the new fps before seekTo below, which hands it to the strategy.
        timeDigitizer = TimeDigitizer(source.fps)

        val mediaSource = mediaSourceGenerator.createMediaSource(
            url = url,
        )

        playerFacade.exoPlayer.run {
            setMediaSource(mediaSource)
            prepare()
        }

        // Starts the 29 ms progress loop for the new media.
        handler.postDelayed(playerRunnable, 29L)
        seekTo(currentPosition)
        playerFacade.setPlayWhenReady(playWhenReady)
        playerFacade.setPlaybackSpeed(playbackSpeed)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The player released by an earlier detach is replaced, and the stored source is loaded
        // into the new one at the position reached, as in onResume.
        if (playerFacade.exoPlayer.isReleased) {
            position = max(0L, getCurrentPosition())
            // The new facade has to be in place before setVideoSource, which loads media into
            // whatever playerFacade holds.
            playerFacade = GalvanoPlayerFacadeImpl(context)
            videoSource?.let { setVideoSource(it) }
        }

        // Runs on every attach because the facade may be new, so the listener and the PlayerView
        // always point at the live player.
        playerFacade.exoPlayer.run {
            addListener(
                playerEventListener,
            )
            playerView.player = this
        }

        playerView.run {
            setErrorMessageProvider(PlayerErrorMessageProvider())
            requestFocus()
        }
    }

    /**
     * Re-measures the view when the configuration changes, for example on rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        requestLayout()
    }

    override fun pause() {
        playBackStrategy.pausePlayback(playerFacade)
    }

    /**
     * Each detach releases the player, so the next attach replaces it. Removing the callbacks
     * stops the progress loop from polling a released player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        playerFacade.exoPlayer.release()
        playerView.player = null

        handler.removeCallbacks(playerRunnable)
    }

    // Private runnable to update the progress of the video
    @OptIn(UnstableApi::class)
    private val playerRunnable = object : Runnable {
        // Placeholder ranges with negative times mean "none found yet"; no jump happens until both
        // fields hold a real range.
        private var currentSkipRange = SkipTimeRange(-2, -1)
        private var nextSkipRange = SkipTimeRange(-2, -1)

        // Lets onBuffering fire only when the position changed since the previous tick, not on
        // every one.
        private var lastPosition = C.TIME_UNSET
        // Runs on the main thread about every 29 ms and reposts itself at the end.
        override fun run() {
            val position = getCurrentPosition()
            val timesSet = annotationTimeSet

            val playerEventListeners = playerEventListeners

            val skipTimeRanges = skipTimeRanges

            if (position != lastPosition) {
                playerEventListeners.forEach {
                    it.onBuffering(position)
                }
                lastPosition = position
            }
            val skipTimeEnabled = getSkipTimeEnabled()

            if (annotationPauseEnabled && timesSet.isNotEmpty()) {
                // higher() is strictly greater, so at a position equal to an annotation it already
                // returns the following one. If nothing is higher, currentAnnotationTime keeps its
                // last value.
                val higher = if (timesSet.isEmpty()) null else timesSet.higher(position)
                if (higher != null) {
                    currentAnnotationTime = higher
                }

                if (currentAnnotationTime != lastAnnotationTime) {
                    // Stops only at an annotation flagged true, while playing, within 80 ms before
                    // it. With an annotation at 5000, a tick at 4930 stops, since 4920 <= 4930 <=
                    // 5000; a tick at 4900 waits. At 1x the 80 ms window spans two or three 29 ms
                    // ticks.
                    if (annotationTimes[currentAnnotationTime] == true && playerFacade.exoPlayer.isPlaying && currentAnnotationTime - 80 <= position && position <= currentAnnotationTime) {
                        // Recorded even during slow motion, so the annotation passed in slow
                        // motion does not stop playback later.
                        lastAnnotationTime = currentAnnotationTime
                        if (!slowMotionActive) {
                            pause()
                            // After pausing a little early, the seek lands exactly on the
                            // annotation time; listeners then get onSeek with true.
                            seekTo(currentAnnotationTime)
                            playerEventListeners.forEach {
                                it.onSeek(currentAnnotationTime, true)
                            }
                        }
                    }
                }
            }

            if (skipTimeEnabled) {
                /**
                 * current range is the range that we are currently in
                 * next range is the first range that starts at or after the current position
                 */
                if (skipTimeRanges.isNotEmpty()) {
                    // Once the position is past the end of the last range, there is nothing left
                    // to jump to.
                    if (position <= skipTimeRanges.last().endTime) {
                        // currentRange is the range containing the position, bounds included.
                        // nextRange uses ceiling with a probe that only its startTime matters for,
                        // so it is the first range starting at or after the position.
                        val currentRange =
                            skipTimeRanges.find { position <= it.endTime && it.startTime <= position }
                        val nextRange =
                            skipTimeRanges.ceiling(SkipTimeRange(position, position))

                        // Only overwritten when a range is found, so between ranges
                        // currentSkipRange still holds the range just left.
                        if (currentRange != null) {
                            if (currentRange != currentSkipRange) {
                                currentSkipRange = currentRange
                            }
                        }

                        if (nextRange != null) {
                            if (nextRange != nextSkipRange) {
                                nextSkipRange = nextRange
                            }
                        }
                        if (currentSkipRange.endTime >= 0 && nextSkipRange.startTime >= 0) {
                            // Leaving a range jumps to the start of the next one, so the gaps
                            // between ranges are what get passed over. With [1000,2000] and
                            // [5000,6000], a tick at 2010 keeps current [1000,2000] and next
                            // [5000,6000], so playback moves to 5000. Before the first range
                            // starts, current is still the placeholder and nothing happens.
                            if (position > currentSkipRange.endTime) {
                                pause()
                                seekTo(nextSkipRange.startTime)
                                (playerEventListeners).forEach {
                                    currentSkipRange.endTime
                                    nextSkipRange.startTime
                                }
                                resume()
                            }
                        }
                    }
                }
            }
            // Keeps the loop alive until onDetachedFromWindow removes the callback.
            handler.postDelayed(this, 29)
        }
    }

    override fun resume() {
        playBackStrategy.startPlayback(
            playerFacade,
        )
    }

    /**
     * Sets the video resize mode.
     *
     * @param resizeMode The desired resize mode.
     */
    fun setResizeMode(resizeMode: PlayerResizeMode) {
        // Maps the enum to PlayerView's resize mode integer.
        playerView.resizeMode = resizeMode.value
    }

    /**
     * Null when PlayerView's video surface is not a SurfaceView; a GLSurfaceView counts, since it
     * is a SurfaceView subclass.
     */
    fun getSurfaceView() = playerView.videoSurfaceView as? SurfaceView

    /**
     * Copies the current surface into a bitmap the size of the view, on a short-lived background
     * thread. The callback runs on the main thread only when the copy succeeds. The surface view
     * must exist and have a non-zero size, or the !! or createBitmap throws before the try.
     */
    fun captureFrame(
        function: (Bitmap) -> Unit,
    ) {
        val surfaceView: SurfaceView = getSurfaceView()!!
        val bitmap: Bitmap = Bitmap.createBitmap(
            surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888
        )
        try {
            // Create a handler thread to offload the processing of the image.
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            // Make the request to copy.
            PixelCopy.request(
                surfaceView, bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        handler.post { function(bitmap) }
                    }
                    // The thread quits after the copy whether it succeeded or not.
                    handlerThread.quitSafely()
                },
                Handler(handlerThread.looper),
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the stored source at the player's current position, clamped to at least 0, then
     * resumes a GL surface if there is one.
     */
    override fun onResume(owner: LifecycleOwner) {
        videoSource?.let {
            // The stored source is loaded again at the player's current position, with the stored
            // speed and autoPlay.
            position = max(0L, getCurrentPosition())
            setVideoSource(it)
        }

        playerView.videoSurfaceView.let {
            when (it) {
                is GLSurfaceView -> it.onResume()
            }
        }
    }

    /**
     * All fields are set before setVideoSource, because it reads position, playbackSpeed and
     * autoPlay. The skip-range list must be in the bundle or !! throws; onSaveInstanceState always
     * writes it.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val bundle = state.state

            val videoSource: VideoSource? = bundle.getParcelable("videoSource")
            val autoPlay: Boolean = bundle.getBoolean("auto_play")
            val startPosition: Long = bundle.getLong("position")
            val playBackSpeed: Float = bundle.getFloat("playback_speed")
            val currentAnnotationTime: Long = bundle.getLong("current_annotation_time")
            val lastAnnotationTimeVisited: Long = bundle.getLong("lastAnnotationTimeVisited")

            val bundleAnnotationTimes = bundle.getBundle("annotation_times")
            val annotationKeys = bundleAnnotationTimes?.keySet()
            val annotationTimeMap = if (bundleAnnotationTimes != null && annotationKeys != null) {
                // Keys are the decimal strings that onSaveInstanceState wrote, so "5000" mapped to
                // true becomes 5000L mapped to true.
                annotationKeys.associate {
                    it to bundleAnnotationTimes.getBoolean(it)
                }.mapKeys {
                    it.key.toLong()
                }
            } else {
                emptyMap()
            }

            val skipTimeRanges: ArrayList<SkipTimeRange> = bundle.getParcelableArrayList("skipTimeRanges")!!
            val resizeMode = bundle.getInt("resizeMode")

            PlayerState(
                autoPlay = autoPlay,
                startPosition = startPosition,
                playBackSpeed = playBackSpeed,
                annotationTimeMap = annotationTimeMap,
                currentAnnotationTime = currentAnnotationTime,
                lastVisitedAnnotationTime = lastAnnotationTimeVisited,
                skipTimeRanges = skipTimeRanges,
                resizeMode = resizeMode,
                videoSource = videoSource,
            ).run {
                this@GalvanoPlayerView.videoSource = videoSource
                this@GalvanoPlayerView.autoPlay = autoPlay
                this@GalvanoPlayerView.position = startPosition
                this@GalvanoPlayerView.playbackSpeed = playBackSpeed
                this@GalvanoPlayerView.currentAnnotationTime = currentAnnotationTime
                this@GalvanoPlayerView.lastAnnotationTime = lastAnnotationTimeVisited

                setAnnotationTimes(annotationTimeMap)
                setSkipTimeRanges(skipTimeRanges)

                if (videoSource != null) {
                    setVideoSource(videoSource)
                } else {
                    // Without a source, the defaults are restored so a later setVideoSource starts
                    // at the beginning at normal speed.
                    this@GalvanoPlayerView.position = C.TIME_UNSET
                    this@GalvanoPlayerView.playbackSpeed = 1.0f
                }

                playerView.resizeMode = resizeMode
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = super.onSaveInstanceState()

        // Saves the current state, so a view that was playing resumes playing after recreation.
        autoPlay = playerFacade.exoPlayer.isPlaying
        // max clamps C.TIME_UNSET or any other negative position to 0.
        this.position = max(0L, getCurrentPosition())

        val skipTimeRangesArray = skipTimeRanges.toList()

        val playerState = PlayerState(
            autoPlay = autoPlay,
            startPosition = position,
            playBackSpeed = playbackSpeed,
            annotationTimeMap = annotationTimes,
            currentAnnotationTime = currentAnnotationTime,
            lastVisitedAnnotationTime = lastAnnotationTime,
            skipTimeRanges = skipTimeRangesArray,
            resizeMode = playerView.resizeMode,
            videoSource = videoSource,
        )

        val bundle = Bundle()
        playerState.run {
            bundle.putParcelable("videoSource", videoSource)
            bundle.putBoolean("auto_play", autoPlay)
            bundle.putLong("position", startPosition)
            bundle.putFloat("playback_speed", playBackSpeed)
            bundle.putLong("current_annotation_time", currentAnnotationTime)
            bundle.putLong("lastAnnotationTimeVisited", lastVisitedAnnotationTime)
            val annotationTimeBundle = Bundle()
            annotationTimeMap.forEach {
                // Bundle keys must be strings, so each Long time is written as text and parsed
                // back on restore.
                annotationTimeBundle.putBoolean(it.key.toString(), it.value)
            }
            bundle.putBundle("annotation_times", annotationTimeBundle)
            val skipTimeRangeBundle: ArrayList<SkipTimeRange> = ArrayList()
            skipTimeRangeBundle.addAll(skipTimeRanges)
            bundle.putParcelableArrayList("skipTimeRanges", skipTimeRangeBundle)
            bundle.putInt("resizeMode", resizeMode)
        }
        return SavedState(state, bundle)
    }

    /**
     * Set the strategy we use to seek to a specific frame.
     *
     * @param frameSeekStrategy the strategy.
     */
    fun setFrameSeekStrategy(frameSeekStrategy: FrameSeekStrategy) {
        this.frameSeekStrategy = frameSeekStrategy
    }

    /**
     * Set the strategy we use for fast seeking.
     *
     * @param fastSeekStrategy the strategy.
     */
    fun setFastSeekStrategy(fastSeekStrategy: FastSeekStrategy) {
        this.fastSeekStrategy = fastSeekStrategy
    }

    /**
     * Set the strategy we use for slow motion playback.
     *
     * @param slowMotionStrategy the strategy.
     */
    fun setSlowMotionPlaybackStrategy(slowMotionStrategy: SlowMotionPlaybackStrategy) {
        this.slowMotionStrategy = slowMotionStrategy
    }

    override fun setAnnotationSeekStrategy(
        annotationSeekStrategy: AnnotationSeekStrategy,
    ) {
        this.annotationSeekStrategy = annotationSeekStrategy
    }

    /**
     * The map and the sorted set are replaced together. Times flagged false stay in the set, so
     * the loop can find them as the next annotation but never stops there.
     */
    override fun setAnnotationTimes(timeMap: Map<Long, Boolean>) {
        annotationTimes = timeMap
        annotationTimeSet.clear()
        annotationTimeSet.addAll(timeMap.keys)
    }

    override fun rewind() {
        fastSeekStrategy.rewind(
            playerFacade,
        )
    }

    override fun getPlayerView(): View {
        return binding.root
    }

    override fun fastForward() {
        fastSeekStrategy.fastForward(
            playerFacade,
        )
    }

    /**
     * Set the skip time ranges.
     * @param timeRanges the time ranges to skip.
     */
    fun setSkipTimeRanges(timeRanges: List<SkipTimeRange>) {
        // Input order does not matter, since the set reorders by startTime; a range whose
        // startTime is already present is dropped.
        skipTimeRanges.clear()
        skipTimeRanges.addAll(timeRanges)
    }

    override fun setAnnotationPauseEnabled(annotationPauseEnabled: Boolean) {
        this.annotationPauseEnabled = annotationPauseEnabled
    }

    /**
     * Get the height of the player view.
     */
    override fun getPlayerHeight(): Int {
        return height
    }

    companion object {
        /**
         * Compares start times only; end times never affect ordering or equality.
         */
        private val timeRangeComparator =
            Comparator { o1: SkipTimeRange, o2: SkipTimeRange ->
                when {
                    o1.startTime > o2.startTime -> 1
                    o1.startTime < o2.startTime -> -1
                    else -> 0
                }
            }
    }

    fun getSkipTimeEnabled(): Boolean {
        return skipTimeEnabled
    }

    /**
     * Sets the playback speed.
     */
    override fun setPlaybackSpeed(
        playbackSpeed: PlaybackSpeed,
    ) {
        playerFacade.setPlaybackSpeed(playbackSpeed.value)
        this.playbackSpeed = playbackSpeed.value
    }

    fun setSkipTimeEnabled(enabled: Boolean) {
        skipTimeEnabled = enabled
    }

    /**
     * Order matters: the digitizer must exist before seekTo, the media must be prepared before
     * seeking, and the stored position, speed and autoPlay are applied last. Each call also starts
     * another progress loop post.
     */
    override fun setVideoSource(src: VideoSource) {
        videoSource = src

        val mediaSource = mediaSourceGenerator.createMediaSource(
            src.url
        )

        timeDigitizer = TimeDigitizer(src.fps)

        playerFacade.exoPlayer.run {
            setMediaSource(mediaSource)
            prepare()
        }

        handler.postDelayed(playerRunnable, 29L)

        // Seeks only when a position was stored by onResume, reattach, save or restore.
        if (position != C.TIME_UNSET) {
            seekTo(
                position,
            )
        }

        // A stored speed such as 0.5f is reapplied to the new player; 1.0f is skipped.
        if (playbackSpeed != 1.0f) {
            setPlaybackSpeed(
                playbackSpeed = playbackSpeed,
            )
        }

        playerFacade.setPlayWhenReady(autoPlay)
    }

    override fun stopReverseSlowMotion() {
        // Annotation stops only take effect while this flag is false. It is cleared here and in
        // stopSlowMotion, and set by startReverseSlowMotion and startSlowMotion.
        slowMotionActive = false
        slowMotionStrategy.stopReverseSlowMotion(
            playerFacade,
            handler,
        )
    }

    override fun stopSlowMotion() {
        slowMotionActive = false
        slowMotionStrategy.stopSlowMotion(
            playerFacade,
        )
    }
}
