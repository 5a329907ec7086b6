/*
 * Curried lambdas that build id-matching predicates over reply models, plus a callback that
 * forwards an id to updateExpandedId.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse

internal val annotationById = { id: String ->
    { it: AnnotationRepliesModel -> it.id == id }
}

internal val videoIdEquals = { target: AnnotationRepliesModel ->
    { it: AnnotationRepliesModel -> it.id == target.id }
}

/**
 * True when any response item shares the reply's id; it scans response.items on each call.
 */
internal val anyReplyEquals = { response: AnnotationReplyResponse ->
    { reply: AnnotationRepliesModel ->
        response.items.any { it.id == reply.id }
    }
}

internal val expandedIdUpdater = { model: VideoAnnotationReplyViewModel ->
    { id: String -> model.updateExpandedId(id) }
}
