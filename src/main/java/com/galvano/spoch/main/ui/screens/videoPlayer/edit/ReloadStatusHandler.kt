/*
 * Drives the fragment's progress bar from each reload status: it is shown while loading and hidden
 * on error or success. On success it also passes the view model's video sources to the controller
 * and rebuilds the shape view and annotation list from the reloaded data. It then refreshes
 * annotation times.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.view.View
import com.galvano.spoch.main.utils.ResultStatus
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE", "UNUSED_ANONYMOUSE_PARAMETER", "FINALIZE_CALL", "COGNITIVE_COMPLEXITY")
internal class ReloadStatusHandler(private val fragment: VideoEditFragmentNew) :
    FlowCollector<ResultStatus> {
    override suspend fun emit(value: ResultStatus) {
        when (value) {
            is ResultStatus.Error -> {
                fragment.binding.progressBar.visibility = View.GONE
            }

            is ResultStatus.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ResultStatus.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.controller.updateVideoSources(fragment.viewModel.videoSources)
                // After a successful reload the view model's thread must be non-null, or this
                // throws.
                fragment.initShapeView(fragment.viewModel.thread!!)
                fragment.initListAnnotationController(fragment.viewModel)
                fragment.lifecycleHelper.updateAnnotationTimes(false, true)
            }
        }
    }
}
