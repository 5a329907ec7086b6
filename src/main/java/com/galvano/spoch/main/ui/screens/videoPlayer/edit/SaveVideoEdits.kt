/*
 * Saves the editor's annotation edits. It pauses playback, disables the end-time field and turns
 * the view model's change set into a thread revision. When that revision has no deletes and no
 * updates, nothing is sent. Instead, a cached annotation list file is removed, the draft is
 * deleted from storage and a saved event is emitted on the view model scope. Otherwise a loading
 * state is set and the revision is sent through RoomService, with UpdateAnnotationsResultHandler
 * receiving the outcome.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.utils.SavableList
import com.galvano.spoch.utils.SerializableManager
import kotlinx.coroutines.launch

internal class SaveVideoEdits(
    private val fragment: VideoEditFragmentNew
) {

    operator fun invoke() {
        fragment.player.pause()
        fragment.binding.endTimeText.isEnabled = false

        val vm = fragment.viewModel
        val change = vm.annotationChangeSet.toThreadRevision()

        if (change.content.annotations.deletes.isEmpty() &&
            change.content.annotations.updates.isEmpty()
        ) {
            val thread = vm.thread!!

            // The cache file is looked up only when the items are a SavableList, because that type
            // supplies the cacheKey used to locate it.
            if (thread.threadContentVideo.annotations != null &&
                thread.threadContentVideo.annotations.items != null &&
                thread.threadContentVideo.annotations.items is SavableList
            ) {
                val list =
                    thread.threadContentVideo.annotations.items as SavableList

                val manager =
                    SerializableManager.getInstance()

                val cacheKey =
                    list.cacheKey

                val cacheFile = SerializableManager
                    .getCacheFile(
                        SpochApplication.getInstance(),
                        cacheKey
                    )

                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
            }

            val threadDraft = vm.threadDraft
            threadDraft!!.deleteFromStorage()

            // The early return after this launch means no revision is created when there are no
            // deletes or updates.
            vm.viewModelScope.launch {
                EmitAnnotationsSaved(vm).invoke()
            }
            return
        }

        vm.viewModelScope.launch {
            SetUpdateAnnotationsLoading(vm).invoke()
        }

        RoomService.createRevision(
            vm.videoEditorParams.roomId,
            vm.videoEditorParams.threadId,
            change,
            UpdateAnnotationsResultHandler(vm)
        )
    }
}
