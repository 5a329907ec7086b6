/*
 * Runs drawing dialog event collection only while the fragment is at least STARTED;
 * repeatOnLifecycle cancels it on stop and restarts it on start.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObserveDrawingDialogEventsWhileStarted(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectDrawingDialogEvents(fragment).invoke()
        }
    }
}
