package com.galvano.spoch.models.eventbus

/**
 * Holds the visibility of the reply view for an annotation.
 */
data class AnnotationReplyVisibility(var visibility: Boolean, var annotationId: String)
