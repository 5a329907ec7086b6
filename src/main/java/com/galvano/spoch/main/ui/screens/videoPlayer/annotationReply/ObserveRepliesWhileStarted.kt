/*
 * Collects replies while the fragment is at least STARTED, cancelling on stop and restarting each
 * time it starts again.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun VideoAnnotationReplyFragment.observeRepliesWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReplies(this@observeRepliesWhileStarted)
    }
}
