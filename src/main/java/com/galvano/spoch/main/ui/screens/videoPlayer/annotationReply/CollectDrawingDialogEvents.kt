/*
 * Collects drawing dialog events from the fragment's view model and hands each annotation list to
 * DrawingAnnotationsUpdater for the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

class CollectDrawingDialogEvents(private val fragment: VideoAnnotationReplyFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.drawingDialogEvents.collect { annotations ->
            DrawingAnnotationsUpdater(fragment).emit(annotations)
        }
    }
}
