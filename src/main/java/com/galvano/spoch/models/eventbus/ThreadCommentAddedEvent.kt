package com.galvano.spoch.models.eventbus

/** Event for a comment added to a thread. */
class ThreadCommentAddedEvent(typeOfUpdate : String) {
    /**
     * This value is private with no getter, so subscribers cannot read it.
     */
    private val commentAdded : String = typeOfUpdate
}
