/*
 * Posts a reply for the given annotation time and drawings, turning the request flow into results
 * that AddNewReplyCollector applies to the view model.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.Annotation

internal suspend fun VideoAnnotationReplyViewModel.addNewReply(
    currentAnnotationMilli: Double, drawingList: List<Annotation>
) =
    AnnotationsRepliesDataUseCase.transformToResult(
        AddReplyRequestFlow(
            dataUseCase, currentAnnotationMilli, drawingList
        )
    ).collect(AddNewReplyCollector(this))
