/*
 * Derives update and delete flags for an annotation reply from its permission strings, fixed at
 * construction.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel

class ReplyPermissions(
        annotationRepliesModel: AnnotationRepliesModel
) : ResourcePermissions(annotationRepliesModel.permissions) {

    val canUpdate = hasPermission( "update")
    val canDelete = hasPermission( "delete")

}
