/*
 * Provides two fragment extension coroutines that collect view-model flows only while the
 * lifecycle is at least STARTED. repeatOnLifecycle cancels collection below that state and
 * restarts it on return. One routes video events to a thread reload or a reply-count update. The
 * other follows data loading: on success it loads the thread into the controller, player, shape
 * view and annotation list, offers to restore a draft, and registers the activity-result handler
 * once.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import app.callbacks.MultiCallback
import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.ResultStatus

internal suspend fun VideoEditFragmentNew.collectVideoEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.videoEventManager.eventFlow().collect { event ->
            when (event) {
                is VideoEvent.RefreshThreadEvent -> {
                    // A missing start position leaves the stored one unchanged, and the reload
                    // happens either way.
                    event.startPosition?.let { startPosition ->
                        viewModel.setStartPosition(startPosition.toLong())
                    }
                    viewModel.reloadThreadVideo()
                }
                is VideoEvent.AnnotationReplyCountUpdateEvent -> {
                    // The list controller may not be set up yet
                    val listController = try {
                        mListAnnotationsController
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // If the controller is not ready, the update is dropped rather than queued.
                    listController?.updateReplyCount(
                        event.wrapper.count,
                        event.wrapper.annotationId
                    )
                }
                else -> {}
            }
        }
    }
}

internal suspend fun VideoEditFragmentNew.collectLoadingStatus() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.dataLoadingStatusFlow.collect { status ->
            when (status) {
                is ResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // Only enabled autoplay timers are kept, converted from seconds to
                    // milliseconds. For example, enabled timers of 5 and 10 become 5000 and 10000.
                    val autoplayTimes = viewModel
                        .userAppSettings!!
                        .playback
                        .autoPlay
                        .autoplayTimes
                        .filter {
                            it.isEnabled
                        }
                        .map {
                            it.autoplayTimer * 1000L
                        }
                    controller.setAnnotationPauseIntervals(autoplayTimes)
                    val thread = viewModel.thread!!
                    controller.setVideoSources(viewModel.videoSources)
                    // The thread's annotations are mapped through the time digitizer into canvas
                    // flags by time for the player.
                    player.setAnnotationTimes(
                        mapCanvasFlagsByTime(
                            viewModel.timeDigitizer!!,
                            thread.threadContentVideo.annotations.items,
                        )
                    )
                    initShapeView(thread)
                    initListAnnotationController(viewModel)
                    // While not saving, stale selection is cleared 200 ms later on the list
                    // controller's message queue, after the list has been set up.
                    viewModel.takeIf { !it.isSaving }
                        ?.apply {
                            mListAnnotationsController.postDelayed({
                                clearStaleSelection()
                            }, 200L)
                        }
                    // An already-loaded model only refreshes the save button. Otherwise the elvis
                    // branch runs, because apply returns the non-null model.
                    viewModel.takeIf { it.isLoaded }
                        ?.apply {
                            updateSaveButtonState()
                        }
                        ?: viewModel.apply {
                            if (threadDraft!!.isDraftExist){
                                // Yes and No pass codes 1 and 2 to the listener, and isLoaded
                                // stays false until the user answers.
                                AlertDialog.Builder(requireContext()).apply {
                                    setMessage(R.string.restore_video_draft_confirmation)
                                    setNegativeButton(R.string.No, VideoEditDialogListener(this@collectLoadingStatus, 2))
                                    setPositiveButton(R.string.Yes, VideoEditDialogListener(this@collectLoadingStatus, 1))
                                    show()
                                }
                            } else {
                                viewModel.isLoaded = true
                                updateSaveButtonState()
                            }
                        }
                    // Once this is true, later Success emissions skip the delayed selection clear
                    // at the start of this branch.
                    viewModel.isSaving = true
                    // The null check keeps repeated Success emissions and lifecycle restarts from
                    // registering a second handler.
                    if (activityResultHandler == null) {
                        val onResultOk = VideoEditCallback(this@collectLoadingStatus, 1)
                        val onResultCanceled = VideoEditCallback(this@collectLoadingStatus, 2)
                        // Drawing results: deleted ids go to onResultCanceled, added annotations to
                        // onResultOk, then the change set is applied to this fragment.
                        activityResultHandler = viewModel.activityResultService.registerForActivityResult2(
                            viewModel.generatedId,
                            this@collectLoadingStatus,
                            MultiCallback(7, onResultCanceled, onResultOk, this@collectLoadingStatus)
                        )
                    }
                }
                is ResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is ResultStatus.Error -> {
                    // An error only hides the progress bar, and nothing else is reset.
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
