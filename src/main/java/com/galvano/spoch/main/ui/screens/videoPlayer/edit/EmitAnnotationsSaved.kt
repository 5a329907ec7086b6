/*
 * Emits SAVED on the model's event flow and suspends until every current collector has received
 * it.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

class EmitAnnotationsSaved(private val model: VideoEditViewModel) {
    suspend operator fun invoke(): Unit {
        return model.mutableEvents.emit(VideoEditEvent.SAVED)
    }
}
