/*
 * Runs collectReplyErrors only while the fragment is STARTED, cancelling it on stop and restarting
 * it on each new start.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeReplyErrors(
    fragment: VideoAnnotationReplyFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReplyErrors(
            fragment,
        )
    }
}
