/*
 * Deletes one tag annotation from an annotation row when its adapter item is deleted. When the
 * item carries a user of type "user", it matches a user tag by user id. When the item carries no
 * user, it matches a group tag by name. The matching annotation is removed from the row's
 * sub-items and from the row's tag collection, recorded in a fresh change set, and applied to the
 * fragment. Annotation times are then refreshed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import com.galvano.spoch.models.adapter.AnnotationAdapterItem
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet

/**
 * Removes the tag annotation matching the deleted adapter item from its row.
 */
internal class DeletedItemCallback(
    private val fragment: VideoEditFragmentNew,
) : Function3<AnnotationAdapterItem, Int, Boolean, Unit> {

    override fun invoke(
        annotationAdapterItem: AnnotationAdapterItem,
        id: Int,
        isRoot: Boolean
    ) {
        val tagsUpdater = fragment.lifecycleHelper
        // The player is paused only while it is playing; a paused player is left alone.
        if (fragment.player.isPlaying) {
            fragment.player.pause()
        }
        // The row is looked up from the adapter id, and its row index then selects which tag
        // annotations to search.
        val rowOnTime = fragment.mListAnnotationsController.getRowAt(id)
        val requireDeleteId = annotationAdapterItem.user
        val annotations = fragment.viewModel.annotationsDatabase!!.getTagAnnotations(rowOnTime.rowIndex)
        val iterator = annotations.iterator()
        val annotationChangeSet = AnnotationChangeSet()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // An item whose user has a type other than "user" fits neither branch, so nothing is
            // deleted for it.
            if (requireDeleteId != null && requireDeleteId.type == "user" &&
                next is UserTagAnnotation
            ) {
                if (next.userId == requireDeleteId.id) {
                    rowOnTime.subItems.remove(next)
                    // Removing through the iterator lets the element leave the collection during
                    // iteration without a concurrent-modification failure.
                    iterator.remove()
                    annotationChangeSet.deleted(next)
                    fragment.applyAnnotationChangeSet(annotationChangeSet)
                    // A root item refreshes times with both flags true, and any other item with
                    // both false.
                    if (isRoot) {
                        tagsUpdater.updateAnnotationTimes(true, true)
                    } else {
                        tagsUpdater.updateAnnotationTimes(false, false)
                    }
                    // Only the first match is deleted, even when several annotations would match.
                    break
                }
            } else if (requireDeleteId == null &&
                next is GroupTagAnnotation
            ) {
                if (next.name == annotationAdapterItem.text) {
                    rowOnTime.subItems.remove(next)
                    iterator.remove()
                    annotationChangeSet.deleted(next)
                    fragment.applyAnnotationChangeSet(annotationChangeSet)
                    if (isRoot) {
                        tagsUpdater.updateAnnotationTimes(true, true)
                    } else {
                        tagsUpdater.updateAnnotationTimes(false, false)
                    }
                    break
                }
            }
        }
    }
}
