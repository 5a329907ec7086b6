/*
 * Reacts to player callbacks for the reply screen: any custom player event reloads the thread's
 * video, and the first READY state reveals the controller and shape views and refreshes the reply
 * button. Buffering also refreshes the reply button, but only after that first READY has been
 * seen, so both paths depend on the readyHandled flag.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.view.View
import androidx.lifecycle.viewModelScope
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.enums.PlaybackState
import kotlinx.coroutines.launch

class PlayerEventListener(
    private val fragment: VideoAnnotationReplyFragment
) : GalvanoPlayerEventListener {

    /**
     * Once set, this stays true for the listener's lifetime, so handling READY again needs a new
     * listener instance.
     */
    private var readyHandled = false // Prevents repeats

    override fun onEvent(
        id: Int?, data: ByteArray?, message: String?, extras: Map<String, List<String>>?
    ) {

        val viewModel = fragment.viewModel

        // Both arguments must be present, because a missing room_id or thread_id throws a
        // NullPointerException on every event.
        val roomId = viewModel.arguments!!.getString("room_id")!!
        val threadId = viewModel.arguments!!.getString("thread_id")!!

        // The thread is fetched again, which gives the player fresh video urls.
        viewModel.viewModelScope.launch {
            ThreadVideoLoader(viewModel, roomId, threadId, viewModel.errorFlow).load()
        }
    }

    override fun onBuffering(bufferedDuration: Long) {
        if (!readyHandled) return // Do nothing if the player isn't ready yet

        fragment.viewModel.updateReplyButtonState(
            fragment.player.currentPosition,
            fragment.player.isPlaying
        )
    }

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.IDLE -> {}
            PlaybackState.BUFFERING -> {}
            PlaybackState.READY -> {
                if (!readyHandled) { // Execute only if not already handled
                    fragment.binding!!.controllerView.visibility = View.VISIBLE
                    fragment.binding!!.shapeView.visibility = View.VISIBLE
                    readyHandled = true // Mark as handled

                    // Call the update method
                    fragment.viewModel.updateReplyButtonState(
                        fragment.player.currentPosition,
                        fragment.player.isPlaying
                    )
                }
            }

            PlaybackState.ENDED -> {}
        }
    }
}
