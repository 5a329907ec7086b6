/*
 * Starts reload status collection whenever the fragment is STARTED and cancels it below that
 * state, suspending until the lifecycle is destroyed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@Suppress("NOTHING_TO_INLINE")
internal class ObserveReloadStatusWhileStarted(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectReloadStatus(fragment).invoke()
        }
    }
}
