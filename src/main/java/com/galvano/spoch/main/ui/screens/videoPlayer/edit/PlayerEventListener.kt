/*
 * Tracks player state for the edit screen. The first READY reveals the controls, shape editor and
 * preview. That READY, and every buffering callback after it, stores the player position as the
 * last seek position. When a time digitizer exists, it also publishes the matching frame as a
 * TIME_ID_CHANGED update. Any player event reloads the thread video.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.view.View
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.enums.PlaybackState
import com.galvano.spoch.utils.VideoComponentSubjectImplement

class PlayerEventListener(private val fragment: VideoEditFragmentNew) : GalvanoPlayerEventListener {

    /**
     * Nothing here sets this back to false, so the views are revealed once. Buffering positions
     * reported before the first READY are ignored.
     */
    private var ready = false

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.READY -> {
                if (!ready) {
                    fragment.binding.playerControls.visibility = View.VISIBLE
                    fragment.binding.shapeEditor.visibility = View.VISIBLE
                    fragment.binding.previewContainer.visibility = View.VISIBLE
                    ready = true
                    val viewModel = fragment.viewModel
                    val position = fragment.player.currentPosition
                    viewModel.lastSeekPosition = position
                    viewModel.timeDigitizer?.let { timeDigitizer ->
                        viewModel.videoComponentSubject.updateAndNotify(
                            VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                            timeDigitizer.millisToFrame(position)
                        )
                    }
                }
            }
            PlaybackState.BUFFERING,
            PlaybackState.IDLE,
            PlaybackState.ENDED -> {
                // These states change nothing here.
                return
            }
        }
    }

    override fun onEvent(
        eventId: Int?,
        data: ByteArray?,
        message: String?,
        extras: Map<String, List<String>>?
    ) {
        // The event's id, data, message and extras are ignored, and every event causes a reload.
        fragment.viewModel.reloadThreadVideo()
    }

    override fun onBuffering(position: Long) {
        // The position is recorded only after the player has first reached READY.
        if (ready) {
            val viewModel = fragment.viewModel
            viewModel.lastSeekPosition = position
            viewModel.timeDigitizer?.let { timeDigitizer ->
                viewModel.videoComponentSubject.updateAndNotify(
                    VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                    timeDigitizer.millisToFrame(position)
                )
            }
        }
    }
}
