/*
 * Emits a new AnnotationChangeSetState around the model's current change set, just as the draft
 * publisher does.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

class PublishMergedAnnotationChangeSet(private val model: VideoEditViewModel) {
    suspend operator fun invoke(): Unit {
        return model.mutableAnnotationChangeSetState.emit(AnnotationChangeSetState(model.annotationChangeSet))
    }
}
