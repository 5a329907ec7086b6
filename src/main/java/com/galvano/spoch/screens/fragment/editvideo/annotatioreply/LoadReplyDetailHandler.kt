/*
 * Callback that receives an annotation's reply details once they are loaded.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel

interface LoadReplyDetailHandler {
    fun onReplyDetailsLoaded(model: AnnotationRepliesModel)
}
