/*
 * Reads whether a reply may be created from the reply response's permission strings.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse

class ReplyCreatePermission(
    annotationRepliesModel: AnnotationReplyResponse
) : ResourcePermissions(annotationRepliesModel.permissions) {

    val canCreate = hasPermission( "create")

}
