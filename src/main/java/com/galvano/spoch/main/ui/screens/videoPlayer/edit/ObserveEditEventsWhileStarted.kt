/*
 * Runs CollectEditEvents each time the fragment reaches STARTED and cancels it when it drops below
 * STARTED, suspending until the fragment is destroyed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@Suppress("NOTHING_TO_INLINE")
internal class ObserveEditEventsWhileStarted(private val fragment: VideoEditFragmentNew) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectEditEvents(fragment).invoke()
        }
    }
}
