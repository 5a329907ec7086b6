/*
 * Wraps an AnnotationChangeSet so the edit screen can hold it as state.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import com.galvano.spoch.models.videos.draft.AnnotationChangeSet

data class AnnotationChangeSetState(
    val changeSet: AnnotationChangeSet
)
