/*
 * Wraps the model's mutable annotation change set in a new state and emits it to change-set
 * collectors.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

class PublishDraftAnnotationChangeSet(private val model: VideoEditViewModel) {
    suspend operator fun invoke(): Unit {

        // ------Publish the Data
        return model.mutableAnnotationChangeSetState.emit(AnnotationChangeSetState(model.annotationChangeSet))
    }
}
