/*
 * Uses the same lifecycle pattern for reply selection events: collection runs while STARTED and
 * starts again from the beginning each time the fragment restarts.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeReplySelections(
    fragment: VideoAnnotationReplyFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReplySelections(
            fragment = fragment,
        )
    }
}
