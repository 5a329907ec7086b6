/*
 * Identifies an annotation in a room thread; its thread content type may be null.
 */
package com.galvano.spoch.models.reply

import com.galvano.spoch.models.threads.ThreadContentType

data class ThreadAnnotationRepliesRequest(
    var roomId: String,
    var threadId: String,
    var threadContentType: ThreadContentType?,
    var annotationId: String
)
