/*
 * Event object that wraps a single, reassignable AnnotationReplyVisibility value.
 */
package com.galvano.spoch.models.eventbus

class AnnotationReplyVisibilityUpdateEvent(var wrapper : AnnotationReplyVisibility)
