/*
 * Forwards an annotation list straight to the fragment's updateAnnotations, with no filtering or
 * transformation of its own.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.Annotation

class DrawingAnnotationsUpdater(
    private val fragment: VideoAnnotationReplyFragment,
) {
    fun emit(annotations: List<Annotation>) {
        fragment.updateAnnotations(annotations)
    }
}
