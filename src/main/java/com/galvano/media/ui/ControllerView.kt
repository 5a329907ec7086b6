/*
 * Implements a video player control overlay: it inflates its layout into this ConstraintLayout
 * and, once bind() supplies a GalvanoPlayer and ControllerStorage, wires clicks, long holds and
 * time-bar scrubbing to player calls and forwards UI events to the optional
 * GalvanoControllerEventListener. Player events come back through the listener registered in
 * bind() and update the position text, time bar, play icon and auto-hide timer. Each press of the
 * auto-pause button steps through Disabled, Paused and one state per stored interval; the state is
 * persisted in ControllerStorage and drives a DelayTimer that holds playback paused while a
 * progress bar drains. Calls must go bind(), then setVideoSources(), then any
 * updateVideoSources(). Zoom/pan, sources, the selected source, the speed label, the time-skip
 * text and the remaining delay are saved and restored with the instance state.
 */
package com.galvano.media.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.ui.TimeBar
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galvano.media.base.SavedState
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.GalvanoPlayer
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackSpeed
import com.galvano.media.base.enums.PlaybackState
import com.galvano.media.base.enums.Visibility as MediaVisibility
import com.galvano.media.base.storage.AutoPauseState
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.media.ui.databinding.ControllerViewBinding
import java.util.HashMap
import java.util.SortedMap
import java.util.TreeMap

/**
 * Custom video player controller view that integrates:
 *
 * - Zoom & pan control
 * - Video resolution/source selection
 * - Auto pause on annotations with delay tracking
 * - Slow motion seeking forward/backward
 *
 * The view is inflated through [ControllerViewBinding] and binds events
 * to a provided [GalvanoPlayer] instance and [ControllerStorage] config via [ControllerView.bind].
 *
 * Handles configuration changes, scale/zoom restoration, and source persistence.
 */
class ControllerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) :
    ConstraintLayout(context, attr, defStyleAttr), GalvanoPlayerController {
    /**
     * Set in onStateChanged(READY) when the duration is at least one hour, so every later
     * formatTime call prints hours; 3,600,000 ms gives true, 3,599,999 ms gives false.
     */
    private var showHours: Boolean = false
    /**
     * True only while a slow-motion hold is in progress, as set by the two
     * setSlowMotion...Visibility methods; it is not the player's play state, and the hide timer
     * will not hide the controls while it is true.
     */
    private var isPlaying = false
    /**
     * True between onScrubStart and onScrubStop, so onBuffering does not move the time bar under
     * the user's finger.
     */
    var isScrubbing = false
    /**
     * True only when a specific interval is selected (annotationIndex >= 0), as opposed to the
     * generic Paused state; onSeek starts delayTimer only in that case.
     */
    private var annotationPauseActive = false
    /**
     * Replaced, but not started, by setupAnnotationPause and DelayTimer.onFinish; it is started by
     * onSeek when playback resumes, or at once by refreshAnnotationState when a saved remaining
     * time exists.
     */
    private var delayTimer: DelayTimer? = null
    /**
     * Last millisUntilFinished seen by DelayTimer.onTick; it is saved with the instance state and,
     * when non-zero, lets refreshAnnotationState restart the countdown with only the time left.
     */
    private var remainingDelayMillis: Long = 0
    override var annotationPauseEnabled: Boolean = false
    private var player: GalvanoPlayer? = null
    private var controllerStorage: ControllerStorage? = null
    private var playbackSpeed: PlaybackSpeed = PlaybackSpeed.X1
    private var selectedVideoSource: VideoSource? = null
    /**
     * Keyed by VideoSource.key in ascending order, and the resolution dialog's indexes are
     * positions in this order. It stays empty until setVideoSources runs, which updateVideoSources
     * checks for.
     */
    private var videoSources: SortedMap<Int, VideoSource> = sortedMapOf()
    /**
     * Loaded from storage.pausedIntervals by refreshAnnotationState; values are milliseconds,
     * shown as whole seconds on labelText.
     */
    private var annotationIntervals: List<Long> = emptyList()
    /**
     * -1 means no interval selected; otherwise an index into annotationIntervals.
     */
    private var annotationIndex = -1
    override var eventListener: GalvanoControllerEventListener? = null
        set(value) {
            // The current source is re-sent to a newly assigned listener, so one attached after
            // the sources were set still receives onVideoSourceSelected. Assigning null clears the
            // listener with no callback.
            field = value
            val source = selectedVideoSource
            if (source != null && value != null) {
                value.onVideoSourceSelected(source)
            }
        }
    /**
     * Its transformListener is set in setupPlayerController; its scale, translation and container
     * size are saved and restored with the instance state.
     */
    var zoomPanHandler = ZoomPanHandler(context)
    /**
     * Mirrors the last value given to setCloseButtonVisibility; when it is GONE the slow-motion
     * methods leave dividerView untouched, so it stays hidden.
     */
    private var closeButtonVisibility: Int = View.INVISIBLE
    private var timeSkipText: String? = null
    /**
     * Coalesces container-size updates from updateZoomBounds, so only the last size submitted
     * within 20 ms reaches zoomPanHandler.
     */
    private val debouncer = Debouncer(20L)
    /**
     * Used when the hide timer fades out controlsLayout; when the transition ends, the listener
     * receives controlsLayout's resulting visibility, mapped through MediaVisibility.findByValue.
     */
    val autoTransition = AutoTransition().apply {
        addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                eventListener?.onVisibilityChanged(MediaVisibility.findByValue(binding.controlsLayout.visibility))
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
    }
    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout. Property initializers and init blocks run in declaration order, so binding
     * exists before the init block below uses it.
     */
    val binding = ControllerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            loadingProgress.progressTintList = ColorStateList.valueOf(Color.WHITE)
            overlayLayout?.isVisible = false
        }
        // Stays registered across layout passes until the player reports a usable height. In
        // portrait it first forces the controller to the player's playerHeight through setHeight,
        // then waits for this view's height to exceed 200 px; in landscape it needs playerHeight
        // above 200 and a laid-out height. Once that holds it notifies onCloseRequested,
        // unregisters itself and pushes the frame size into zoomPanHandler.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val orientation = resources.configuration.orientation
                if (orientation == ORIENTATION_PORTRAIT) {
                    player?.let {
                        setHeight(it.playerHeight)
                        if (height > 200) {
                            notifyListener { onCloseRequested() }
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            updateZoomBounds(this@ControllerView)
                        }
                    }
                } else {
                    val currentPlayer = player
                    if (currentPlayer != null && currentPlayer.playerHeight > 200 && height > 0) {
                        notifyListener { onCloseRequested() }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateZoomBounds(this@ControllerView)
                    }
                }

            }
        })
        // Enables the onSaveInstanceState/onRestoreInstanceState pair below; the framework saves
        // view state only for views that have an id.
        isSaveEnabled = true
    }

    /**
     * Fires once, 3000 ms after start; the 1000 ms ticks are ignored. It is started when playback
     * starts, cancelled when it stops, and cancelled and restarted around slow-motion holds and
     * auto-pause presses.
     */
    val controllerHideTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Hides the controls only when no slow-motion hold is active and the player is
            // playing; otherwise they stay as they are.
            if (!isPlaying && player?.isPlaying() == true) {
                binding.controlsLayout.apply {
                    TransitionManager.beginDelayedTransition(this, autoTransition)
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * With playing true, hides every control row except playRow (the forward frame button, visible
     * in both cases) and shows skipRow; with false it restores the rows and restarts the hide
     * timer. The spacers, the annotation navigation rows and the time bar are toggled only in
     * landscape, so portrait leaves them as they were.
     */
    private fun setSlowMotionForwardControllerVisibility(playing: Boolean) {
        isPlaying = playing
        controllerHideTimer.cancel()
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            binding.lowerSpacer.isVisible = !playing
            binding.upperSpacer.isVisible = !playing
        }
        with(binding) {
            infoRow.isVisible = !playing
            pauseRow.isVisible = !playing
            menuRow?.isVisible = !playing
            sideRow.isVisible = !playing
            shuffleRow.isVisible = !playing
            playRow.isVisible = true
            centerRow.isVisible = !playing
            // A close button set to GONE keeps dividerView hidden through slow motion instead of
            // having it reappear on release.
            if (closeButtonVisibility != View.GONE) {
                dividerView.isVisible = !playing
            }
            skipRow.isVisible = playing
            if (getContext().resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                bottomRightRow.isVisible = !playing
                bottomLeftRow.isVisible = !playing
                timeBar.isVisible = !playing
            }
        }
        if (!playing) {
            controllerHideTimer.start()
        }
    }

    /**
     * Mirror of the forward variant: here pauseRow, the backward frame button, stays visible and
     * playRow is hidden during the hold.
     */
    private fun setSlowMotionBackwardControllerVisibility(playing: Boolean) {
        isPlaying = playing
        controllerHideTimer.cancel()
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            binding.lowerSpacer.isVisible = !playing
            binding.upperSpacer.isVisible = !playing
        }
        with(binding) {
            infoRow.isVisible = !playing
            pauseRow.isVisible = true
            menuRow?.isVisible = !playing
            sideRow.isVisible = !playing
            shuffleRow.isVisible = !playing
            playRow.isVisible = !playing
            centerRow.isVisible = !playing
            if (closeButtonVisibility != View.GONE) dividerView.isVisible = !playing
            skipRow.isVisible = playing
            if (getContext().resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                bottomRightRow.isVisible = !playing
                bottomLeftRow.isVisible = !playing
                timeBar.isVisible = !playing
            }
        }
        if (!playing) {
            controllerHideTimer.start()
        }
    }

    /**
     * Each press moves one step through a cycle. With intervals [3000, 5000]: press 1 goes
     * Disabled to Paused; press 2 selects index 0 and shows "3"; press 3 selects index 1 and shows
     * "5"; press 4 disables and resets the index to -1. With no intervals, presses alternate
     * between Paused and Disabled. The new DelayTimer is created but not started.
     */
    private fun setupAnnotationPause(galvanoPlayer: GalvanoPlayer) {
        with(binding) {
            if (!annotationPauseEnabled) {
                thumbnailImage.setImageResource(R.drawable.ic_auto_pause_enabled)
                annotationPauseEnabled = true
            } else if (annotationPauseEnabled) {
                // Cancels any running countdown and hides its progress before moving to the next
                // interval.
                resetAnnotationProgress()
                if (annotationIntervals.isNotEmpty() && annotationIndex < annotationIntervals.size - 1) {
                    annotationIndex++
                    labelText.visibility = View.VISIBLE
                    // Whole seconds by integer division: 2500 ms shows "2".
                    labelText.text = (annotationIntervals[annotationIndex] / 1000).toString()
                    annotationPauseActive = true
                    delayTimer = DelayTimer(annotationIntervals[annotationIndex], this@ControllerView)
                } else {
                    labelText.visibility = View.INVISIBLE
                    annotationPauseEnabled = false
                    annotationPauseActive = false
                    thumbnailImage.setImageResource(R.drawable.ic_auto_pause_disabled)
                    resetAnnotationProgress()
                    annotationIndex = -1
                    loadingProgress.isVisible = false
                }
            }
        }
        // The new state goes to the player and is persisted as PausedInterval, Paused or Disabled;
        // controllerStorage!! means bind() must have run.
        galvanoPlayer.setAnnotationPauseEnabled(annotationPauseEnabled)
        val state = when {
            annotationPauseEnabled && annotationPauseActive -> {
                AutoPauseState.PausedInterval(
                    index = annotationIndex,
                    duration = annotationIntervals[annotationIndex]
                )
            }

            annotationPauseEnabled -> {
                AutoPauseState.Paused
            }

            else -> {
                AutoPauseState.Disabled
            }
        }
        controllerStorage!!.autoPauseState = state
    }

    @SuppressLint("UnsafeOptInUsageError", "ClickableViewAccessibility")
    private fun setupPlayerController(galvanoPlayer: GalvanoPlayer) {
        // Builds a Transformation2D from the scale and translation only, ignoring prevScale and
        // the other two arguments, applies it to the player's playerView (nothing happens while
        // player is null) and reports it to the listener.
        zoomPanHandler.transformListener = { scale, prevScale, _, _, translationX, translationY ->
            val transformation = Transformation2D(scale, translationX, translationY)
            player?.playerView?.applyTransformation(transformation)
            notifyListener { onTransformChanged(transformation) }
        }
        with(binding) {
            val seekBar = timeBar
            val backwardButton = pauseRow
            val forwardButton = playRow
            seekBar.addListener(object : TimeBar.OnScrubListener {
                // Captured at setup, but overwritten on every onScrubStart, so each scrub restores
                // the play state from its own start.
                var wasPlayingBeforeScrub = galvanoPlayer.isPlaying()

                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    // Playback is paused so the scrub previews frames; resetAnnotationProgress
                    // cancels any running auto-pause countdown.
                    wasPlayingBeforeScrub = galvanoPlayer.isPlaying()
                    isScrubbing = true
                    galvanoPlayer.pause()
                    resetAnnotationProgress()
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    timeBar.setPosition(position)
                    // Seeks on every move event, not only on release, so the frame follows the
                    // finger.
                    galvanoPlayer.seekTo(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    isScrubbing = false
                    // A cancelled scrub skips the final seek, leaving the position at the last
                    // move's seek, but still resumes if playback was running before.
                    if (!canceled) galvanoPlayer.seekTo(position)
                    if (wasPlayingBeforeScrub) galvanoPlayer.resume()
                }
            })
            // Touches on frameContainer go to ControllerTouchListener, which receives the player
            // and this view.
            frameContainer.setOnTouchListener(ControllerTouchListener(galvanoPlayer, this@ControllerView))
            // Preselects the current source's position; with keys 360, 720 and 1080 and 720
            // selected, the index is 1 and the labels are ["360p", "720p", "1080p"]. A radio
            // choice is kept only in a local variable; APPLY passes it to onSourceSelected and
            // CANCEL discards it.
            subtitleText?.setOnClickListener {
                var selectedItemIndex = 0
                videoSources.keys.forEachIndexed { index, key ->
                    if (key == selectedVideoSource?.key) selectedItemIndex = index
                }
                val videoQualities = videoSources.map {
                    "${it.key}p"
                }.toTypedArray()
                MaterialAlertDialogBuilder(context).apply {
                    setTitle("Select Video Source")
                    setSingleChoiceItems(videoQualities, selectedItemIndex) { _, which ->
                        selectedItemIndex = which
                    }
                    setPositiveButton("APPLY") { _, _ ->
                        onSourceSelected(this@ControllerView, selectedItemIndex, videoQualities)
                    }
                    setNegativeButton("CANCEL") { _, _ ->
                    }

                    val dialog = create()
                    dialog.show()
                }
            }
            centerRow.setOnClickListener {
                notifyListener {
                    onMenuClicked(it)
                }
            }
            rightSectionRow?.setOnClickListener {
                notifyListener {
                    onNextVideoRequested()
                }
            }
            leftSectionRow?.setOnClickListener {
                notifyListener {
                    onPreviousVideoRequested()
                }
            }
            sideRow.setOnClickListener {
                // Toggles playback based on the player's live state rather than any field of this
                // view.
                if (galvanoPlayer.isPlaying()) galvanoPlayer.pause() else galvanoPlayer.resume()
            }
            menuRow?.setOnClickListener { galvanoPlayer.fastForward() }
            shuffleRow.setOnClickListener { galvanoPlayer.rewind() }
            dividerView.setOnClickListener {
                notifyListener {
                    onNextAnnotationClicked(it)
                }
            }
            chapterText?.setOnClickListener {
                notifyListener {
                    onSpeedButtonClicked()
                }
            }
            // Routed through onAnnotationButtonClick, which wraps setupAnnotationPause with a
            // hide-timer restart.
            controlsRow.setOnClickListener { onAnnotationButtonClick(this@ControllerView, galvanoPlayer, it) }
            actionRow.setOnClickListener {
                notifyListener {
                    onPreviousAnnotationClicked(it)
                }
            }
            actionButton?.setOnClickListener {
                // Does nothing until a source is selected. The listener gets the inverse of the
                // button's isSelected state. When the timeSkipText field is null or empty, the
                // source's "<timeSkipTime> <timeSkipMeasurement>" label is shown; otherwise the
                // OFF look. updateTimeSkipButton does not write that field; only
                // onRestoreInstanceState sets it.
                selectedVideoSource?.let { source ->
                    notifyListener { onTimeSkipEnabled(!it.isSelected) }
                    if (timeSkipText.isNullOrEmpty()) {
                        updateTimeSkipButton(
                            "${source.timeSkipTime} ${source.timeSkipMeasurement}",
                            it as? MaterialButton
                        )
                    } else updateTimeSkipButton(null, it as? MaterialButton)
                }
            }
            bottomRightRow.setOnClickListener { galvanoPlayer.seekToNextAnnotation() }
            bottomLeftRow.setOnClickListener { galvanoPlayer.seekToPreviousAnnotation() }
            // A short tap on playRow or pauseRow steps one frame; a long hold starts forward or
            // reverse slow motion instead.
            forwardButton.setOnClickListener { galvanoPlayer.seekToNextFrame() }
            backwardButton.setOnClickListener { galvanoPlayer.seekToPreviousFrame() }
            forwardButton.setOnLongClickListener {
                onForwardLongHold(this@ControllerView, galvanoPlayer, it)
                // Returning true consumes the long click, so the frame-step click listener does
                // not also fire when the hold is released.
                true
            }
            // Returning false lets click and long-click detection still see the events. Only
            // ACTION_UP is acted on, and a plain tap also reaches it, which calls
            // stopSlowMotion and restarts the hide timer.
            forwardButton.setOnTouchListener { _, event ->
                onForwardTouchRelease(galvanoPlayer, this@ControllerView, event)
                false
            }
            backwardButton.setOnLongClickListener {
                onBackwardLongHold(this@ControllerView, galvanoPlayer, it)
                true
            }
            backwardButton.setOnTouchListener { _, event ->
                onBackwardTouchRelease(galvanoPlayer, this@ControllerView, event)
                // Same pass-through as the forward button: ACTION_UP stops reverse slow motion and
                // restores the controls, even after a plain tap.
                false
            }
        }
    }

    /**
     * Cancels the countdown but keeps the delayTimer reference, so onSeek can start it again
     * later; CountDownTimer.start then runs the full duration from the beginning.
     */
    fun resetAnnotationProgress() {
        delayTimer?.cancel()
        with(binding) {
            loadingProgress.setProgress(DEFAULT_VALUE)
            with(loadingProgress) {
                if (isVisible) {
                    visibility = View.GONE
                }
            }

        }
    }

    /**
     * A null value leaves the selection null and sends no callback.
     */
    private fun setSelectedSource(value: VideoSource?) {
        selectedVideoSource = value
        value?.let {
            eventListener?.onVideoSourceSelected(it)
        }
    }

    /**
     * Returns without effect when no button is given. A non-null text gives one fixed tint, the
     * play icon and that text; null gives another tint, the arrows icon and "OFF".
     */
    fun updateTimeSkipButton(timeSkipText: String?, actionButton: MaterialButton?) {
        val button = actionButton ?: return
        if (timeSkipText != null) {
            button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#A3A0CB"))
            button.icon = context.getDrawable(R.drawable.ic_controller_play)
            button.text = timeSkipText
        } else {
            button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#414141"))
            button.icon = context.getDrawable(R.drawable.ic_arrows)
            button.text = "OFF"
        }
    }

    /**
     * Stores the player and storage, applies an optional background colour or resource to
     * controlsLayout, and registers the player event listener. It returns this for chaining and
     * must run before setVideoSources, setAnnotationPauseIntervals and the auto-pause button,
     * which all rely on player or storage.
     */
    fun bind(
        player: GalvanoPlayer,
        storage: ControllerStorage,
        options: ControllerOptions?
    ): ControllerView {
        this.player = player
        this.controllerStorage = storage
        options?.background?.let { it ->
            when (it) {
                is ControllerBackgroundColor -> {
                    binding.controlsLayout.setBackgroundColor(it.color)
                }

                is ControllerBackgroundResource -> {
                    binding.controlsLayout.setBackgroundResource(it.resId)
                }
            }
        }
        player.addEventListener(object : GalvanoPlayerEventListener {
            override fun onSeek(positionMs: Long, resumed: Boolean) {
                // Starts the countdown only after a seek that resumed playback while a specific
                // interval is active.
                if (resumed && annotationPauseEnabled && annotationPauseActive) {
                    delayTimer?.start()
                }
            }

            override fun onProgress(bufferedMs: Long, positionMs: Long) {
                // Unlike onBuffering, progress updates move the time bar even while scrubbing.
                binding.remainingText.text = formatTime(this@ControllerView, positionMs, showHours)
                binding.timeBar.setPosition(positionMs)
            }

            override fun onBuffering(pos: Long) {
                binding.remainingText.text = formatTime(this@ControllerView, pos, showHours)
                // The time bar is left alone during a scrub so the thumb does not jump away from
                // the finger.
                if (!isScrubbing) binding.timeBar.setPosition(pos)
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                binding.playIcon.setImageResource(
                    if (isPlaying) {
                        R.drawable.ic_controller_pause
                    } else {
                        R.drawable.ic_controller_play
                    }
                )
                // Playing arms the 3-second auto-hide; pausing cancels it, so controls stay
                // visible while paused.
                if (isPlaying) controllerHideTimer.start() else controllerHideTimer.cancel()
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onStateChanged(state: PlaybackState) {
                when (state) {
                    PlaybackState.READY -> {
                        val duration = player.duration
                        // Integer division: durations under one hour give 0, so the minutes-only
                        // format is used.
                        showHours = duration / 3_600_000L > 0L
                        binding.timeBar.setDuration(duration)
                        binding.durationText.text = formatTime(this@ControllerView, duration, showHours)
                    }

                    PlaybackState.ENDED -> {
                        // At the end, playback is paused and rewound to the start.
                        player.pause()
                        player.seekTo(0L)
                    }

                    PlaybackState.IDLE -> {}
                    PlaybackState.BUFFERING -> {}
                }
            }
        })
        return this
    }

    /**
     * Runs the block on the listener, and does nothing, returning null, when no listener is set.
     */
    fun notifyListener(block: GalvanoControllerEventListener.() -> Unit) =
        eventListener?.block()

    /**
     * Requests a tick every 1 ms. Each tick records the remaining time, sets progress to
     * remaining/interval*100 (2500 of 5000 gives 50, so the bar drains from 100 toward 0), shows
     * the bar and pauses the player, holding playback paused for the whole countdown. Progress
     * always divides by the full interval, so a restored remainder of 1500 on a 5000 ms interval
     * starts at 30.
     */
    class DelayTimer(
        millis: Long,
        private val owner: ControllerView
    ) : CountDownTimer(millis, 1) {
        override fun onTick(millisUntilFinished: Long) {
            with(owner) {
                remainingDelayMillis = millisUntilFinished
                if (annotationIndex >= 0) {
                    val callbackMs = millisUntilFinished.toDouble()
                    val intervalMs = annotationIntervals[annotationIndex]
                    val calculatedProgress = ((callbackMs / intervalMs) * 100)
                    binding.loadingProgress.setProgress(calculatedProgress.toInt())
                }
                with(binding.loadingProgress) {
                    if (!isVisible) {
                        binding.loadingProgress.visibility = View.VISIBLE
                    }
                }
                player?.pause()
            }
        }

        // Hides the progress and resumes playback. If the last tick left 100 ms or more, it stops
        // there and keeps that value; otherwise it zeroes remainingDelayMillis and prepares a
        // fresh, unstarted timer for the same interval for onSeek to run. For example, a last tick
        // at 40 ms gives 0 and a new timer, while one at 150 ms returns and keeps 150.
        override fun onFinish() {
            with(owner) {
                binding.loadingProgress.setProgress(DEFAULT_VALUE)
                with(binding.loadingProgress) {
                    if (isVisible) {
                        binding.loadingProgress.visibility = View.GONE
                    }
                }
                player?.resume()
                if (remainingDelayMillis >= 100) return
                else remainingDelayMillis = 0
                if (annotationIndex >= 0) {
                    delayTimer = DelayTimer(annotationIntervals[annotationIndex], this)
                }
            }
        }
    }

    /**
     * Runs on the main looper. Each submit removes the previous pending runnable, so only the last
     * task submitted within delayMillis runs; cancel drops any pending task.
     */
    class Debouncer(private val delayMillis: Long) {
        private val handler = Handler(Looper.getMainLooper())
        private var pendingTask: Runnable? = null

        fun submit(task: () -> Unit) {
            pendingTask?.let { handler.removeCallbacks(it) }
            pendingTask = Runnable { task() }
            handler.postDelayed(pendingTask!!, delayMillis)
        }

        fun cancel() {
            pendingTask?.let {
                handler.removeCallbacks(it)
                pendingTask = null
            }
        }
    }

    companion object {
        /**
         * Used as the default defStyleAttr, as the progress reset value and as the lower bound
         * below which formatTime prints zeros.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        private fun updateZoomBounds(controllerView: ControllerView) {
            val zoomPanHandler = controllerView.zoomPanHandler
            val debouncer = controllerView.debouncer
            with(controllerView.binding.frameContainer) {
                val w = width
                val h = height
                val prevW = zoomPanHandler.containerSize?.first ?: 0
                val prevH = zoomPanHandler.containerSize?.second ?: 0

                if (w > 0 && h > 0 && ((w != prevW) || (h != prevH))) {
                    debouncer.submit {
                        zoomPanHandler.setContainerSize(w, h)
                    }
                }
            }
        }

        @JvmStatic
        fun onForwardLongHold(
            controllerView: ControllerView, galvanoPlayer: GalvanoPlayer, it: View
        ) = with(controllerView) {
            // Order matters: the auto-pause countdown is cancelled before slow motion starts, so
            // the DelayTimer cannot pause the player mid-hold; then the listener gets the pressed
            // view and the layout switches.
            resetAnnotationProgress()
            galvanoPlayer.startSlowMotion()
            notifyListener { onViewClicked(it) }
            setSlowMotionForwardControllerVisibility(true)
        }

        @JvmStatic
        fun onForwardTouchRelease(
            galvanoPlayer: GalvanoPlayer, controllerView: ControllerView, event: MotionEvent
        ) = with(controllerView) {
            // Acts only on ACTION_UP, which also arrives after a plain tap: slow motion stops, the
            // listener gets onFullscreenToggled, and the controls come back with the hide timer
            // restarted.
            if (event.action == MotionEvent.ACTION_UP) {
                galvanoPlayer.stopSlowMotion()
                notifyListener { onFullscreenToggled() }
                setSlowMotionForwardControllerVisibility(false)
            }
        }

        @JvmStatic
        fun onAnnotationButtonClick(
            controllerView: ControllerView,
            galvanoPlayer: GalvanoPlayer,
            view: View
        ) = with(controllerView) {
            // The hide timer is cancelled before the step and restarted after it, so the controls
            // stay visible for 3 seconds after each press.
            controllerHideTimer.cancel()
            setupAnnotationPause(galvanoPlayer)
            controllerHideTimer.start()
        }

        @JvmStatic
        fun onBackwardLongHold(controllerView: ControllerView, galvanoPlayer: GalvanoPlayer, it: View) =
            with(controllerView) {
                // Reverse counterpart of onForwardLongHold, reporting onViewPressed instead of
                // onViewClicked.
                resetAnnotationProgress()
                galvanoPlayer.startReverseSlowMotion()
                notifyListener { onViewPressed(it) }
                setSlowMotionBackwardControllerVisibility(true)
            }

        @JvmStatic
        fun onSourceSelected(controllerView: ControllerView, selectedIndex: Int, labels: Array<String>) =
            with(controllerView) {
                // Maps the dialog index to a key by position in the sorted key set. Re-selecting
                // the current key does nothing. selectedVideoSource must be non-null.
                val sortedKey = videoSources.keys.elementAt(selectedIndex)
                if (selectedVideoSource!!.key != sortedKey) {
                    binding.subtitleText?.text = labels[selectedIndex]
                    // The label, the selection (and listener callback) and then player.prepare run
                    // only for a different key.
                    setSelectedSource(videoSources[sortedKey])
                    selectedVideoSource?.let { source ->
                        player?.prepare(source)
                    }
                }
            }

        @JvmStatic
        fun onBackwardTouchRelease(galvanoPlayer: GalvanoPlayer, controllerView: ControllerView, event: MotionEvent) =
            with(controllerView) {
                // Reverse counterpart of onForwardTouchRelease, reporting onControlsHidden.
                if (event.action == MotionEvent.ACTION_UP) {
                    galvanoPlayer.stopReverseSlowMotion()
                    notifyListener { onControlsHidden() }
                    setSlowMotionBackwardControllerVisibility(false)
                }
            }

        @JvmStatic
        private fun formatTime(
            controllerView: ControllerView,
            timeInMillis: Long,
            showHours: Boolean
        ) = with(controllerView) {
            // Negative input prints "00:00:00.00" whatever showHours is. Otherwise, 3,723,456 ms
            // gives hours 1, minutes 2, seconds 3 and hundredths 45: "01:02:03.45" with hours, or
            // "02:03.45" without.
            if (timeInMillis < DEFAULT_VALUE) {
                "00:00:00.00"
            } else {
                val hours = timeInMillis / 3_600_000
                val minutes = timeInMillis / 60_000 % 60
                val seconds = timeInMillis / 1000 % 60
                val millis = timeInMillis % 1000 / 10
                if (showHours) {
                    String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, millis)
                } else {
                    String.format("%02d:%02d.%02d", minutes, seconds, millis)
                }
            }
        }
    }

    override fun hide() {
        // hide() sets the ic_controller_show_* drawable and show() the hide one, each picking the
        // landscape or portrait variant from the current orientation; neither changes control
        // visibility.
        binding.iconImage.setImageResource(
            if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                R.drawable.ic_controller_show_landscape
            } else {
                R.drawable.ic_controller_show_portrait
            }
        )
    }

    override fun show() {
        binding.iconImage.setImageResource(
            if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                R.drawable.ic_controller_hide_landscape
            } else {
                R.drawable.ic_controller_hide_portrait
            }
        )
    }

    override fun updateVideoSources(sources: List<VideoSource>) {
        // Throws IllegalStateException if setVideoSources has not filled the map, and
        // IllegalArgumentException for an empty list.
        check(videoSources.isNotEmpty()) { "Please call setVideoSources first before updateVideoSources" }
        if (sources.isNotEmpty()) {
            val sortedSources = sources.sortedBy { it.key }
            // associateBy keeps the last source for a duplicate key.
            val indexedSources = sortedSources.associateBy { it.key }
            videoSources = TreeMap(indexedSources)
            require(videoSources.isNotEmpty()) { "Video source list can not be empty" }
            val currentSource = selectedVideoSource
            // Keeps the current selection by key. If that key is absent from the new list, the
            // lookup yields null and the !! below throws. With no selection, the lowest key is
            // chosen.
            val source = if (currentSource != null) {
                videoSources[currentSource.key]
            } else {
                videoSources[videoSources.keys.first()]
            }
            setSelectedSource(source)
            binding.subtitleText?.text = "${selectedVideoSource!!.key}p"
            // Re-prepares the player with the selected source after every update, even when the
            // selection did not change.
            player?.prepare(selectedVideoSource!!)
        } else require(false) { "Video source list can not be empty" }
    }

    /**
     * The map is built, a default (lowest key) selected and the player given the source only on
     * the first call; later calls skip that part. With a bound player, every call refreshes the
     * play icon and runs setupPlayerController, so bind() must come first for the controls to be
     * wired.
     */
    override fun setVideoSources(videoSources: List<VideoSource>) {
        require(videoSources.isNotEmpty()) { "Video source list can not be empty" }
        if (this.videoSources.isEmpty()) {
            val sortedSources = videoSources.sortedBy { it.key }
            val indexedSources = sortedSources.associateBy { it.key }
            this.videoSources = TreeMap(indexedSources)
            require(this.videoSources.isNotEmpty()) { "Video source list can not be empty" }
            if (selectedVideoSource == null) {
                setSelectedSource(this.videoSources[this.videoSources.keys.first()])
            }
            binding.subtitleText?.text = "${selectedVideoSource!!.key}p"
            player?.setVideoSource(selectedVideoSource!!)
        }
        player?.let {
            if (it.isPlaying()) {
                binding.playIcon.setImageResource(R.drawable.ic_controller_pause)
            } else {
                binding.playIcon.setImageResource(R.drawable.ic_controller_play)
            }
            setupPlayerController(it)
        }
    }

    /**
     * Requests a fresh layout and reinstalls the sizing listener, so the new orientation's height
     * and frame size are applied after the next layout pass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        requestLayout()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val orientation = resources.configuration.orientation
                if (orientation == ORIENTATION_PORTRAIT) {
                    player?.let {
                        setHeight(it.playerHeight)
                        if (height > 200) {
                            notifyListener { onCloseRequested() }
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            updateZoomBounds(this@ControllerView)
                        }
                    }
                } else {
                    val currentPlayer = player
                    if (currentPlayer != null && currentPlayer.playerHeight > 200 && height > 0) {
                        notifyListener { onCloseRequested() }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateZoomBounds(this@ControllerView)
                    }
                }

            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        debouncer.cancel()
        // Stops the auto-pause countdown and the hide timer, so neither runs after detach.
        delayTimer?.cancel()
        controllerHideTimer.cancel()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Flattens a ControllerState into a Bundle wrapped in SavedState; the keys here must match
        // those read in onRestoreInstanceState.
        val superState = super.onSaveInstanceState()
        val state = ControllerState(
            playbackSpeed,
            ZoomPanHandler.State(
                zoomPanHandler.scaleFactor,
                zoomPanHandler.previousScaleFactor,
                zoomPanHandler.translationX,
                zoomPanHandler.translationY,
                zoomPanHandler.containerSize?.first,
                zoomPanHandler.containerSize?.second
            ),
            remainingDelayMillis,
            videoSources,
            selectedVideoSource,
            timeSkipText,
        )
        return SavedState(
            superState,
            Bundle().apply {
                putSerializable(
                "playback_speed_label",
                state.playbackSpeed
            )
            putLong("auto_pause_timer_remaining_time", state.autoPauseTimerRemainingTime)
            // Stored as a HashMap copy; restore rebuilds a TreeMap to regain key order.
            putSerializable("videoSource", HashMap(state.videoSourcesMap))
            putParcelable(
                "selectedVideoSource",
                state.selectedSource
            )
            putString(
                "timeSkipText",
                state.timeSkipButtonText
            )
            state.zoomPanHandlerState?.let { zoomState ->
                val containerHeight = zoomState.containerHeight
                putFloat("scale_factor", zoomState.scaleFactor)
                putFloat("prev_scale_factor", zoomState.previousScaleFactor)
                putFloat("translation_x", zoomState.translationX)
                putFloat("translation_y", zoomState.translationY)
                val containerWidth = zoomState.containerWidth
                // Container size is written only when both dimensions are known, so restore can
                // treat missing keys (read as 0) as no size.
                if (containerWidth != null && containerHeight != null) {
                    putInt("scale_container_width", containerWidth)
                    putInt("scale_container_height", containerHeight)
                }
            }
        })
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The sizing listener is installed first, even when the state is not a SavedState, so
        // restored views are resized after the next layout.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val orientation = resources.configuration.orientation
                if (orientation == ORIENTATION_PORTRAIT) {
                    player?.let {
                        setHeight(it.playerHeight)
                        if (height > 200) {
                            notifyListener { onCloseRequested() }
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            updateZoomBounds(this@ControllerView)
                        }
                    }
                } else {
                    val currentPlayer = player
                    if (currentPlayer != null && currentPlayer.playerHeight > 200 && height > 0) {
                        notifyListener { onCloseRequested() }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateZoomBounds(this@ControllerView)
                    }
                }

            }
        })
        // Foreign state goes straight to the superclass and nothing of this view is restored.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val bundle = state.state
        val videoSourcesMap = bundle.getSerializable("videoSource") as? HashMap<Int, VideoSource>
        val videoSources: SortedMap<Int, VideoSource> = videoSourcesMap
            ?.run { TreeMap<Int, VideoSource>().apply { putAll(this@run) } }
            ?: sortedMapOf()
        val restoredPlaybackSpeed = bundle.getSerializable("playback_speed_label") as PlaybackSpeed
        val scaleFactor = bundle.getFloat("scale_factor")
        // Bundle.getFloat returns 0 for a missing key, so a scale of 0 means no zoom state was
        // saved.
        val restoredZoomState = if (scaleFactor == 0f) null else {
            val previousScaleFactor = bundle.getFloat("prev_scale_factor")
            val translationX = bundle.getFloat("translation_x")
            val translationY = bundle.getFloat("translation_y")
            val containerWidth = bundle.getInt("scale_container_width")
            val containerHeight = bundle.getInt("scale_container_height")
            // A container size is only kept when both dimensions were saved
            val hasContainerSize = containerWidth != 0 && containerHeight != 0
            ZoomPanHandler.State(
                scaleFactor = scaleFactor,
                previousScaleFactor = previousScaleFactor.coerceAtLeast(1f),
                translationX = translationX,
                translationY = translationY,
                containerWidth = containerWidth.takeIf { hasContainerSize },
                containerHeight = containerHeight.takeIf { hasContainerSize }
            )
        }
        val autoPauseTimerRemainingTime = bundle.getLong("auto_pause_timer_remaining_time")
        val selectedVideoSource = bundle.getParcelable<VideoSource>("selectedVideoSource")
        val timeSkipButtonText = bundle.getString("timeSkipText")
        val restoredState = ControllerState(
            restoredPlaybackSpeed,
            restoredZoomState,
            autoPauseTimerRemainingTime,
            videoSources,
            selectedVideoSource,
            timeSkipButtonText
        )
        // Restore video sources
        this.videoSources = restoredState.videoSourcesMap
        // Restore selected source
        setSelectedSource(restoredState.selectedSource)
        // Restoring calls setSelectedSource, so an attached listener is notified of the restored
        // source.
        binding.subtitleText?.text = "${this.selectedVideoSource?.key}p"
        // Restore playback speed
        playbackSpeed = restoredState.playbackSpeed
        binding.chapterText?.text = playbackSpeed.label
        // Restore zoom/pan state
        restoredState.zoomPanHandlerState?.let { state ->
            zoomPanHandler.apply {
                // Values are written straight into zoomPanHandler; the player view's
                // transformation is left as is until transformListener next fires.
                this.scaleFactor = state.scaleFactor
                previousScaleFactor = state.previousScaleFactor
                translationX = state.translationX
                translationY = state.translationY
                val containerWidth = state.containerWidth
                val containerHeight = state.containerHeight
                if (containerWidth != null && containerHeight != null) {
                    containerSize = containerWidth to containerHeight
                }
            }
        }
        this.timeSkipText = restoredState.timeSkipButtonText
        // A restored non-null text brings back the active time-skip look; null brings back "OFF".
        updateTimeSkipButton(timeSkipText, binding.actionButton as? MaterialButton)
        remainingDelayMillis = restoredState.autoPauseTimerRemainingTime
        // Uses the restored remainingDelayMillis to decide whether the countdown restarts at once;
        // returns early if bind() has not supplied storage yet.
        refreshAnnotationState()
    }

    fun setAnnotationPauseButtonVisibility(visibility: MediaVisibility) {
        binding.controlsRow.visibility = visibility.value
    }

    override fun setAnnotationPauseIntervals(timeList: List<Long>) {
        // Persists the intervals before refreshing, because refreshAnnotationState reloads them
        // from storage; requires bind().
        controllerStorage!!.setPausedIntervals(timeList)
        refreshAnnotationState()
    }

    override fun setBottomBarVisibility(visibility: MediaVisibility) {
        binding.bottomBarLayout?.visibility = visibility.value
    }

    override fun setCloseButtonVisibility(visibility: MediaVisibility) {
        // Remembered so the slow-motion methods leave the divider alone when it is GONE.
        closeButtonVisibility = visibility.value
        binding.dividerView.visibility = visibility.value
    }

    fun setDurationVisibility(visibility: MediaVisibility) {
        binding.durationText.visibility = visibility.value
    }

    fun setFullScreenButtonVisibility(visibility: MediaVisibility) {
        binding.centerRow.visibility = visibility.value
    }

    fun setHeight(height: Int) {
        // Adds 17 times the display density in pixels to the given height: 600 at density 2.0
        // gives 634. controlsLayout and frameContainer get that height, and rootLayout gets it
        // plus the bottom bar's current height (0 without a bottom bar).
        val controllerHeight = height + (17 * resources.displayMetrics.density).toInt()
        with(binding) {
            controlsLayout.layoutParams = controlsLayout.layoutParams.apply {
                this.height = controllerHeight
            }
            frameContainer.layoutParams = frameContainer.layoutParams.apply {
                this.height = controllerHeight
            }
            val rootHeight = controllerHeight + (bottomBarLayout?.height ?: 0)
            rootLayout.layoutParams = rootLayout.layoutParams.apply {
                this.height = rootHeight
            }
        }
    }

    fun setInformationBarVisibility(visibility: MediaVisibility) {
        binding.infoRow.visibility = visibility.value
    }

    override fun setInformationText(text: String) {
        binding.titleText.text = text
    }

    override fun setMenuButtonVisibility(visibility: MediaVisibility) {
        binding.actionRow.visibility = visibility.value
    }

    override fun setNextAnnotationButtonVisibility(visibility: MediaVisibility) {
        binding.bottomRightRow.visibility = visibility.value
    }

    fun setNextVideoButtonText(text: String) {
        binding.nextText?.text = text
    }

    fun setPlayListControllerVisibility(visibility: MediaVisibility) {
        binding.timeRowLayout?.visibility = visibility.value
    }

    fun setPlayPauseButtonVisibility(visibility: MediaVisibility) {
        binding.sideRow.visibility = visibility.value
    }

    fun setPositionVisibility(visibility: MediaVisibility) {
        binding.remainingText.visibility = visibility.value
    }

    override fun setPreviousAnnotationButtonVisibility(visibility: MediaVisibility) {
        binding.bottomLeftRow.visibility = visibility.value
    }

    fun setPreviousVideoButtonText(text: String) {
        binding.previousText?.text = text
    }

    fun setResolutionButtonVisibility(visibility: MediaVisibility) {
        binding.subtitleText?.visibility = visibility.value
    }

    fun setSeekToNext5SecButtonVisibility(visibility: MediaVisibility) {
        binding.shuffleRow.visibility = visibility.value
    }

    fun setSeekToNextFrameButtonVisibility(visibility: MediaVisibility) {
        binding.playRow.visibility = visibility.value
    }

    fun setSeekToPrevious5SecButtonVisibility(visibility: MediaVisibility) {
        binding.menuRow?.visibility = visibility.value
    }

    fun setSeekToPreviousFrameButtonVisibility(visibility: MediaVisibility) {
        binding.pauseRow.visibility = visibility.value
    }

    fun setSpeedButtonVisibility(visibility: MediaVisibility) {
        binding.chapterText?.visibility = visibility.value
    }

    fun setTimeBarVisibility(visibility: MediaVisibility) {
        binding.timeBar.visibility = visibility.value
    }

    fun setTimeSkipButtonVisibility(visibility: MediaVisibility) {
        binding.actionButton?.visibility = visibility.value
    }

    fun refreshAnnotationState() {
        // Rebuilds the in-memory auto-pause state from storage; without storage it returns and
        // changes nothing.
        val storage = controllerStorage ?: return

        this.annotationIntervals = storage.pausedIntervals

        val state = storage.autoPauseState

        // Both Paused and PausedInterval count as enabled; only PausedInterval selects an index
        // and makes the pause active.
        annotationPauseEnabled = state is AutoPauseState.Paused || state is AutoPauseState.PausedInterval

        if (state is AutoPauseState.PausedInterval) {
            annotationIndex = state.index
            annotationPauseActive = true
        } else {
            annotationIndex = -1
            annotationPauseActive = false
        }

        // player!! relies on bind() having set the player together with the storage checked above.
        player!!.setAnnotationPauseEnabled(annotationPauseEnabled)

        with(binding) {
            val icon = thumbnailImage
            val label = labelText
            if (annotationPauseEnabled) {
                icon.setImageResource(R.drawable.ic_auto_pause_enabled)
                if (annotationPauseActive) {
                    label.isVisible = true
                    // The stored index must be within annotationIntervals; the label shows whole
                    // seconds.
                    label.text = (annotationIntervals[annotationIndex] / 1000).toString()
                    val remainingTime = remainingDelayMillis
                    // With no remaining time, a full-length timer is prepared but not started,
                    // waiting for onSeek; with a saved remainder, a timer for just that remainder
                    // starts at once.
                    if (remainingTime == 0L) {
                        delayTimer = DelayTimer(annotationIntervals[annotationIndex], this@ControllerView)
                    } else {
                        delayTimer = DelayTimer(remainingTime, this@ControllerView)
                        delayTimer?.start()
                    }
                } else {
                    label.text = null
                    resetAnnotationProgress()
                }
            } else {
                binding.thumbnailImage.setImageResource(R.drawable.ic_auto_pause_disabled)
                binding.labelText.text = null
            }
        }
    }

}
