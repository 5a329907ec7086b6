/*
 * Handles a button press in a video edit dialog, with the constructor's integer choosing the
 * response and the dialog's which argument ignored. Action 0 posts annotations through
 * RoomService, 1 restores a stored thread draft into the view model and refreshes the screen, 2
 * discards that draft, and 3 and 4 log a save failure, with 3 then exiting. Any other value
 * discards the draft and exits. Every branch works on the fragment's shared view model, and the
 * draft branches need threadDraft to be non-null or they throw.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue
import com.galvano.spoch.models.videos.annotations.AnnotationsRequest
import com.galvano.spoch.networks.services.RoomService
import kotlinx.coroutines.launch

class VideoEditDialogListener(val fragment: VideoEditFragmentNew, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val fragment = this.fragment
        when (this.action) {
            0 -> {
                val model = fragment.viewModel
                // A null thread throws here; entries are removed through the list iterator so they
                // can be dropped while iterating.
                val items = model.thread!!.threadContentVideo.annotations.items
                // Only annotations that are not part of the original video get posted
                val iterator = items.listIterator()
                while (iterator.hasNext()) {
                    val annotation = iterator.next()
                    val originalAnnotations = model.videoEditorParams.originalAnnotations
                    // Matching uses ==, so an annotation is dropped when it equals any original
                    // one; a null originalAnnotations drops nothing.
                    if (originalAnnotations != null && originalAnnotations.any { it == annotation }) {
                        iterator.remove()
                    }
                }
                // The loading state is set inside a launched coroutine, while the request below is
                // issued without waiting for it.
                model.viewModelScope.launch {
                    SetPostAnnotationsLoading(model).invoke()
                }
                val videoParams = model.videoEditorParams
                // The outcome goes to PostAnnotationsResultHandler, which is given the view model.
                RoomService.createAnnotations(
                    videoParams.roomId,
                    videoParams.threadId,
                    AnnotationsRequest(items),
                    PostAnnotationsResultHandler(model)
                )
            }
            1 -> {
                fragment.viewModel.isLoaded = true
                val model = fragment.viewModel
                val draft = model.threadDraft!!
                // The draft is loaded before it fills the change set, and the change set is merged
                // before the list, shapes and save button refresh, so the refresh sees the
                // restored data.
                draft.loadFromStorage()
                val changeSet = model.annotationChangeSet
                changeSet.fromThreadDraft(draft)
                model.mergeAnnotationChangeSet(changeSet)
                model.viewModelScope.launch {
                    PublishDraftAnnotationChangeSet(model).invoke()
                }
                fragment.refreshAnnotationList(false)
                fragment.refreshShapeAnnotations()
                fragment.updateSaveButtonState()
                fragment.viewModel.analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditRestoreDraft)
            }
            2 -> {
                fragment.viewModel.isLoaded = true
                val model = fragment.viewModel
                // Discarding removes the stored draft and clears pending changes but, unlike the
                // final branch, does not call exitEditing.
                model.threadDraft!!.deleteFromStorage()
                model.annotationChangeSet.clear()
                fragment.updateSaveButtonState()
                fragment.viewModel.analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditDiscardDraft)
            }
            3 -> {
                fragment.viewModel.analyticsLogger.logEventWithProperty(
                    AnalyticsEventType.VideoThreadEditSaveFailure,
                    AnalyticsEventProperty.Type,
                    AnalyticsEventValue.SaveFailureDraft.value
                )
                fragment.exitEditing()
            }
            // Only logs the cancel; exitEditing is not called here.
            4 -> {
                fragment.viewModel.analyticsLogger.logEventWithProperty(
                    AnalyticsEventType.VideoThreadEditSaveFailure,
                    AnalyticsEventProperty.Type,
                    AnalyticsEventValue.SaveFailureCancel.value
                )
            }
            else -> {
                // Same cleanup as discarding a draft, followed by leaving the editor.
                val model = fragment.viewModel
                model.threadDraft!!.deleteFromStorage()
                model.annotationChangeSet.clear()
                fragment.exitEditing()
            }
        }
    }
}
