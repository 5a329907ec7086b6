/*
 * Identifies a single annotation reply; unlike the replies request, the content type cannot be
 * null.
 */
package com.galvano.spoch.models.reply

import com.galvano.spoch.models.threads.ThreadContentType

data class ThreadAnnotationReplyRequest(
    var roomId: String,
    var threadId: String,
    var threadContentType: ThreadContentType,
    var annotationId: String,
    var replyId: String = ""
)
