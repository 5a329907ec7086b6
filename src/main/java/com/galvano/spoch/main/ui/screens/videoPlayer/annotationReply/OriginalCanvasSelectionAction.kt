/*
 * Wraps handleOriginalCanvasSelectionStatus on the held fragment as a no-argument callback,
 * delegating on each invocation.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

internal class OriginalCanvasSelectionAction(
    private val fragment: VideoAnnotationReplyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleOriginalCanvasSelectionStatus()
    }
}
